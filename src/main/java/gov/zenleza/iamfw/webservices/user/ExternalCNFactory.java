package gov.zenleza.iamfw.webservices.user;

import gov.zenleza.iamfw.webservices.common.AttributeList;
import gov.zenleza.iamfw.webservices.coreid.CommonSearch;
import gov.zenleza.iamfw.webservices.coreid.UserSearch;
import gov.zenleza.iamfw.webservices.exception.CoreIdException;
import gov.zenleza.iamfw.webservices.exception.UserManagerException;
import gov.zenleza.iamfw.webservices.util.StringUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>The ExternalCNFactory class is provided for verifying the format of external
 * user IDs and for creating new, unique external user IDs based on the user's
 * first name and last name.</p>
 */
public class ExternalCNFactory {

    /**
     * Used with matches(), so the whole string must fit: lowercase letters, one underscore,
     * lowercase letters, then optional digits. Under a full match the reluctant quantifier still
     * takes every trailing digit. For example, "frodo_baggins07" fits but "frodo_baggins_x" does
     * not.
     */
    private static Pattern externalCNPattern = Pattern.compile("[a-z]+_[a-z]+[0-9]*?");

    /**
     * <p>The isValidExternalCN method is provided as a convenience method for 
     * verifying if a common name is valid for externals.</p>
     * 
     * @param    cn        String
     *
     * @return   valid     boolean
     * 
     * @throws   CoreIdException
     */
    public static boolean isValidExternalCN(String cn) throws CoreIdException {
        if (StringUtil.isNullOrEmpty(cn)) {
            throw CoreIdException.USER_ID_REQUIRED;
        }

        // It should be all lower case
        cn = cn.toLowerCase();

        // The pattern should be first_lastxyz where firstname is mandatory and so is 
        // lastname. The xyz is an optional number
        Matcher externalCNMatcher = externalCNPattern.matcher(cn);

        // The given cn cannot find a match with the externalCNPattern.
        if (!externalCNMatcher.matches()) {
            return false;
        } else {

            // Okay the coommon name format is valid.
            // It may or may not have any numbers 
            // If there is no number then it is okay, just return true
            Pattern numPattern = Pattern.compile("[0-9]+");
            // The full match puts digits only at the end, so the first digit run found is the
            // suffix.
            Matcher numMatcher = numPattern.matcher(cn);
            if (numMatcher.find()) {
                String theMatchedNumber = numMatcher.group();
                // A suffix beyond int range makes parseInt throw NumberFormatException.
                int theMatchedInt = Integer.parseInt(theMatchedNumber);

                // If the number part is 0 (trailing to the cn) we want to return false
                if (theMatchedInt == 0) {
                    // An all-zero suffix such as "00" is rejected.
                    return false;
                }

                // If the number part of the cn is less than 10 then we want to see if 
                // the number has a leading zero. if so we're good otherwise return false.
                if (theMatchedInt < 10) {
                    // A value below 10 needs a leading zero: "frodo_baggins01" and
                    // "frodo_baggins001" pass, "frodo_baggins1" fails.
                    return theMatchedNumber.startsWith("0");
                }
                
                // The number part is greater than or equal to 10 so it is valid
                return true;
            } else {
                // There is no number part after the first_last name
                // Return true
                return true;
            }
        }
    }

    /**
     * <p>The getCN method is provided for creating a unique common name
     * based on the given first name and last name.</p>
     * 
     * @param     firstName         String
     * @param     lastName          String
     * 
     * @return    uniqueCN          String
     * 
     * @throws    CoreIdException
     * @throws    UserManagerException
     */
    public static String getCN(String firstName, String lastName) 
            throws CoreIdException, UserManagerException {
        if (StringUtil.isNullOrEmpty(firstName)) {
            throw UserManagerException.FIRST_NAME_REQUIRED;
        }
        if (StringUtil.isNullOrEmpty(lastName)) {
            throw UserManagerException.LAST_NAME_REQUIRED;
        }

        // It should be all lower case    
        firstName = firstName.toLowerCase();
        lastName = lastName.toLowerCase();
        
        // The names are only lowercased, not checked against externalCNPattern, so the result may
        // not pass isValidExternalCN.
        String cn = firstName + "_" + lastName;
        
        // Get a list which contains all the cn's which have the first_last name string
        List existingList = findSimilarCommonName(cn);
        
        // Two cases can occur, either there are no existing names with the string 'first_last'
        // or there are cn's with the string 'first_last'.
        
        // No matching strings found.
        if (existingList.isEmpty()) {
            
            return cn;

        } else {
            
            // Few cn's with string 'first_last' were found.
            // Copy them into an array.
            String[] existingCommonNames = new String[existingList.size()];
            for (int i = 0; i < existingCommonNames.length; i++) {
                existingCommonNames[i] = (String)existingList.get(i);
            }
            // Only cn followed by digits counts, and the highest number is picked: text order
            // would put "frodo_baggins99" after "frodo_baggins100", and a longer name such as
            // "frodo_bagginsx" after both.
            Pattern numberedCNPattern = Pattern.compile(Pattern.quote(cn) + "([0-9]+)",
                    Pattern.CASE_INSENSITIVE);
            String highestCn = cn;
            int highestNumber = 0;
            for (int i = 0; i < existingCommonNames.length; i++) {
                Matcher numberedCNMatcher = numberedCNPattern.matcher(existingCommonNames[i]);
                if (numberedCNMatcher.matches()
                        && Integer.parseInt(numberedCNMatcher.group(1)) > highestNumber) {
                    highestNumber = Integer.parseInt(numberedCNMatcher.group(1));
                    highestCn = existingCommonNames[i];
                }
            }
            
            // Pick out the highest numbered cn; with none, cn itself gives 01.
            return getNextCommonName(highestCn, cn);
        }
    }
    
    private static List findSimilarCommonName(String cn) throws CoreIdException {
        
        AttributeList attributeList = new AttributeList();
        attributeList.putAttribute("cn", new String[] { cn });

        List existingList = UserSearch.search(attributeList, CommonSearch.SUBSTRING_MATCH);
        return existingList;
    }

    /**
     * Uses the first digit run in lastExistingCn plus one. For example, "frodo_baggins07" gives
     * "frodo_baggins08", 09 gives 10, and 99 gives 100.
     */
    private static String getNextCommonName(String lastExistingCn, String theCn) {
        // Get the number in the last existing common name ('lastExistingCn') and append
        // the next number to 'theCn'. If there is no number, 01 is appended, e.g. if the
        // cn is frodo_baggins, then it returns frodo_baggins01.
        
        Pattern numPattern = Pattern.compile("[0-9]+"); 
        Matcher numMatcher = numPattern.matcher(lastExistingCn);
        boolean hasNumMatch = numMatcher.find();

        if (hasNumMatch) {
            String theMatchedNumber = numMatcher.group();
            int theMatchedInt = Integer.parseInt(theMatchedNumber);
            int theNextInt = theMatchedInt + 1;
            String theNextNumber = Integer.toString(theNextInt);
            
            // Add a leading zero to single digit numbers
            if (theNextNumber.length() < 2) {
                // Padding to two digits keeps results from 1 to 9 valid under isValidExternalCN's
                // leading-zero rule.
                theNextNumber = "0" + theNextNumber;
            }
            return theCn + theNextNumber;

        } else {
            // The matcher has not found a number in the cn, so start the numbering
            // at 01.
            return theCn + "01";
        }
    }
    
    /**
     * <p>The getFirstName method returns the first name Substring for an external user ID.</p>
     * 
     * @param    userId         String     The external user ID to extract the first name from 
     *                                     e.g. frodo_baggins
     * 
     * @return   firstName      String
     * 
     * @throws   CoreIdException
     */
    public static String getFirstName(String userId) throws CoreIdException {
        if (StringUtil.isNullOrEmpty(userId)) {
            throw CoreIdException.USER_ID_REQUIRED;
        }

        // It should be all lower case
        userId = userId.toLowerCase();  
        Matcher externalCNMatcher = externalCNPattern.matcher(userId);

        if (!externalCNMatcher.matches()) {
            throw CoreIdException.INVALID_EPA_IDENTIFIER;
        } else {
            // After a full match there is exactly one underscore; the returned name is lowercase.
            return userId.substring(0, userId.indexOf("_"));
        }
    }

    /**
     * <p>The getLastName method returns the last name Substring for an external user ID.</p>
     * 
     * @param    userId         String      The external user ID to extract the last name from 
     *                                      e.g. frodo_baggins
     * 
     * @return   lastName       String
     * 
     * @throws   CoreIdException
     */
    public static String getLastName(String userId) throws CoreIdException {
        if (StringUtil.isNullOrEmpty(userId)) {
            throw CoreIdException.USER_ID_REQUIRED;
        }

        // It should be all lower case
        userId = userId.toLowerCase();       
        Matcher externalCNMatcher = externalCNPattern.matcher(userId);

        if (externalCNMatcher.matches()) {
            Pattern lastNamePattern = Pattern.compile("_[a-z]+");
            Matcher lastNameMatcher = lastNamePattern.matcher(userId);
            // find() always succeeds here because the full match already passed. The match stops
            // at the digits, so "frodo_baggins07" yields "baggins".
            lastNameMatcher.find();
            String lastName = lastNameMatcher.group();
            return lastName.substring(1, lastName.length());
        } else {
            throw CoreIdException.INVALID_EPA_IDENTIFIER;
        }
    }
    
}
