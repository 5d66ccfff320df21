/*
 * Builds and parses user identifiers of the form first_last, optionally followed by a number.
 * getUID joins the two names and collects matching identifiers from the active and deactivated
 * user searches. It then returns either the bare first_last or that value with the number after
 * the highest suffix in use. The parsing methods split an identifier at its first underscore, so
 * everything after it counts as the last name, later underscores included. All methods are static
 * and keep no state between calls.
 */
package gov.zenleza.iamfw.webservices.user;

import gov.zenleza.iamfw.webservices.common.AttributeList;
import gov.zenleza.iamfw.webservices.coreid.DeactivatedUserSearch;
import gov.zenleza.iamfw.webservices.coreid.UserSearch;
import gov.zenleza.iamfw.webservices.exception.CoreIdException;
import gov.zenleza.iamfw.webservices.logging.IAMFWLogger;
import gov.zenleza.iamfw.webservices.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ExternalUIDFactory {

  
  /**
   * Returns true only when the first underscore has at least one character on each side:
   * "jane_doe" and "a_b_c" pass, while "_doe", "jane_" and "janedoe" fail. Null or empty input
   * throws instead of returning false.
   */
  public static boolean isValidExternalUID(String uid) throws CoreIdException{
    if(StringUtil.isNullOrEmpty(uid)){
      throw CoreIdException.USER_ID_REQUIRED;
    }
    
    int indexOfUnderscore = uid.indexOf("_");
    if (indexOfUnderscore != -1) {
      String firstName = uid.substring(0, indexOfUnderscore);
      if(firstName.length() == 0){
        return false;
      }
      String lastName = uid.substring(indexOfUnderscore + 1, uid.length());
      if(lastName.length() == 0){
        return false;
      }
      return true;
    }
    else{
      return false;
    }
  }
  
  public static String getUID(String firstName, String lastName) throws CoreIdException{
    if(StringUtil.isNullOrEmpty(firstName)){
      throw CoreIdException.FIRST_NAME_REQUIRED;
    }
    if(StringUtil.isNullOrEmpty(lastName)){
      throw CoreIdException.LAST_NAME_REQUIRED;
    }
    // The names are joined as given, with no trimming or case change.
    String uid = firstName + "_" + lastName;
    
   List similarList = findSimilarCommonName(uid);
   
   if(similarList.isEmpty()) return uid;
   
   String[] similarUserIdentifiers = new String[similarList.size()];
   for(int i=0; i<similarUserIdentifiers.length; i++) {
     similarUserIdentifiers[i] = (String)similarList.get(i);
   }
   List existingList = new ArrayList();
   for(int i=0; i<similarUserIdentifiers.length; i++) {
     String similarUserIdentifier = similarUserIdentifiers[i];
     // Only the uid itself or the uid followed by a number counts: "jane_doering" leaves jane_doe free.
     if(similarUserIdentifier.regionMatches(true, 0, uid, 0, uid.length())
         && similarUserIdentifier.substring(uid.length()).matches("[0-9]*")) { 
       // The entry is rebuilt from uid plus its suffix, because regionMatches above ignored case.
       // This makes every entry start with uid exactly, which the indexOf and startsWith checks
       // below rely on.
       existingList.add(uid + similarUserIdentifier.substring(uid.length()));
     }
   }
   //no existing identifier is the uid or the uid followed by a number, so the uid itself is free
   if(existingList.size() == 0) return uid;
   
   String[] existingUserIdentifiers = new String[existingList.size()];
   for(int i=0; i<existingList.size(); i++) {
     existingUserIdentifiers[i] = (String)existingList.get(i);
   }
   // Finds the entry with the largest numeric suffix, counting an empty suffix as 0. With
   // jane_doe, jane_doe2 and jane_doe10 the maximum is 10, so pointer lands on jane_doe10. The >=
   // comparison lets a later entry with an equal number win, and the string order of the list has
   // no effect.
   int j=0;
   int tmpNo = 0;
   int max_no = 0;
   int pointer = 0;
   for(j=0; j<existingUserIdentifiers.length; j++) {
     String tempId = existingUserIdentifiers[j];
     String tmpNoStr = null;
     int indexOfUID = tempId.indexOf(uid); 
     if (indexOfUID != -1) {
       tmpNoStr = tempId.substring(uid.length(), tempId.length());
       if(StringUtil.isNullOrEmpty(tmpNoStr)) {
         tmpNo = 0;
       }
       else {
         tmpNo = Integer.parseInt(tmpNoStr);
       }
       if(tmpNo >= max_no) {
         max_no=tmpNo;
         pointer = j;
       }
     }
   }
   // In the example above, jane_doe10 gives jane_doe11.
   return getNextUserIdentifier(existingUserIdentifiers[pointer], uid);
  }
  
  

  
  /**
   * Returns the union of the active and deactivated search results for the uid attribute. The set
   * drops duplicates, and the rest are sorted in natural ascending order.
   */
  private static List findSimilarCommonName(String uid) throws CoreIdException {
    AttributeList attributeList = new AttributeList();
    attributeList.putAttribute("uid", new String[]{uid});
    
    //remove all the duplicated uid 
    Set userSet = new HashSet();
    
    List activeUsers = UserSearch.search(attributeList, "OSM");
    for(int i=0; i<activeUsers.size(); i++) {
      userSet.add(activeUsers.get(i));
    }
    
    List inactiveUsers = DeactivatedUserSearch.search(attributeList,  "OSM");
    for(int i=0; i<inactiveUsers.size(); i++) {
      userSet.add(inactiveUsers.get(i));
    }
    //sort the user identifiers by ascending order
    List similarUsers = new ArrayList();
    for(Iterator iterator = userSet.iterator(); iterator.hasNext();) {
      similarUsers.add(iterator.next());
    }
    Collections.sort(similarUsers);
    
    return similarUsers;
  }
  
  /*
   * 
   * return:
   *      jane_doe1 if lastExistingUID=jane_doe and theUID=jane_doe
   *      jane_doe35 if lastExistingUID=jane_doe34 and theUID=jane_doe
   */
  private static String getNextUserIdentifier(String lastExistingUID, String theUID) {
   if(!lastExistingUID.startsWith(theUID)) {
     return theUID;
   }
   String numberId = lastExistingUID.substring(theUID.length(), lastExistingUID.length());
   if(numberId.length() == 0) {
     // When only the bare identifier is taken, numbering starts at 1.
     return theUID + 1;
   }
   int theMatchedInt = Integer.parseInt(numberId);
   int theNextInt = theMatchedInt+1;
   String theNextNumber = Integer.toString(theNextInt);
   return theUID + theNextNumber;
  }

  /**
   * Returns the text before the first underscore, so "jane_doe3" gives "jane". A missing
   * underscore or an empty first part throws INVALID_EPA_IDENTIFIER.
   */
  public static String getFirstName(String userId) throws CoreIdException {
    if(StringUtil.isNullOrEmpty(userId)){
      throw CoreIdException.USER_ID_REQUIRED;
    }
    
    int indexOfUnderscore = userId.indexOf("_");
    if (indexOfUnderscore != -1) {
      String firstName = userId.substring(0, indexOfUnderscore);
      if(firstName.length() == 0){
        throw CoreIdException.INVALID_EPA_IDENTIFIER;
      }
      return firstName;
    }
    else{
      throw CoreIdException.INVALID_EPA_IDENTIFIER;
    }
  }
  
  /**
   * Returns the text after the first underscore with all trailing digits removed. Both
   * "jane_doe12" and "jane_doe" give "doe", which undoes the numbering that getUID adds.
   */
  public static String getLastName(String userId) throws CoreIdException {
    if(StringUtil.isNullOrEmpty(userId)){
      throw CoreIdException.USER_ID_REQUIRED;
    }
    
    int indexOfUnderscore = userId.indexOf("_");
    if (indexOfUnderscore != -1) {
      String lastName = userId.substring(indexOfUnderscore + 1, userId.length());
      
      if(lastName.length() == 0){
        throw CoreIdException.INVALID_EPA_IDENTIFIER;
      }
      boolean lastCharIsNum = true;
      // Each pass removes one trailing digit until a non-digit is last. A last part made only of
      // digits, such as "jane_42", ends up empty and throws.
      while(lastCharIsNum){
        int len = lastName.length();
        if(len == 0){
          throw CoreIdException.INVALID_EPA_IDENTIFIER;
        }
        char[] chars = lastName.toCharArray();

        if(chars.length == 0){
          throw CoreIdException.INVALID_EPA_IDENTIFIER;
        }
        char c = chars[len-1];
        if(c>='0' && c<='9'){
          lastName = lastName.substring(0,lastName.length()-1);
          continue;
        }
        else{
          lastCharIsNum = false;
        }
      }
      return lastName;
    }
    else{
      throw CoreIdException.INVALID_EPA_IDENTIFIER;
    }
  }
  
  /**
   * Builds an identifier for TESTER/IAM, which runs the live searches, prints it, then prints the
   * last name parsed back from it.
   */
  public static void main(String[] args) {
    try{
      String userId = getUID("TESTER","IAM");
      System.out.println(userId);
      String lastName = getLastName(userId);
      System.out.println(lastName);
    }catch(Exception e){
      e.printStackTrace();
    }
  }

  private static IAMFWLogger logger = new IAMFWLogger(ExternalUIDFactory.class);
  
}
