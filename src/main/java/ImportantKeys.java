//utility enum that allows for refactoring 
public enum ImportantKeys
{ DAY, START_TIME, END_TIME, ROOM, YEAR, SESSION, SHARED, UTORID, FIRST_NAME, LAST_NAME, CCCODE;	
}
