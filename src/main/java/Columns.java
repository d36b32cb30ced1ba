import java.util.ArrayList;

//class to build and store columns
public class Columns {
	/**
	 * Default VARCHAR width used when a constructor does not supply a length; typeToString only
	 * applies it to string columns.
	 */
	private int length = 50;
	private String name;
	private boolean isDropdown = false;
	private ArrayList<String> dropdownList = new ArrayList<String>();
	//type VicU.STRING, VicU.DOUBLE or VicU.INTEGER
	private int type = VicU.STRING;

	/**
	 * Every constructor keeps type STRING unless one is passed; only DOUBLE and INTEGER are treated
	 * specially elsewhere.
	 */
	public Columns( String name, int length) {
		this.name = name;
		this.length = length;
	}
	
	public Columns(String name) {
		this.name = name;
	}
	
	public Columns(String name, int length, boolean isDropdown) {
		this.name = name;
		this.length = length;
		this.isDropdown = isDropdown;
	}
	
	public Columns(String name, int length, int type) {
		this.name = name;
		this.length = length;
		this.type = type;
	}
	
	public Columns(String name, int length, boolean isDropdown, int type) {
		this.name = name;
		this.length = length;
		this.isDropdown = isDropdown;
		this.type = type;
	}
	
	public boolean isDropdown() {
		return isDropdown;
	}
	
	public String getName() {
		return name;
	}
	
	public int getLength() {
		return length;
	}
	
	/**
	 * Returns the live list, so callers that add to it change this column's options directly.
	 */
	public ArrayList<String> getDropDown() {
		return dropdownList;
	}
	
	public void addDropdown(String x) {
		dropdownList.add(x);
	}
	
	public void setType(int type) {
		this.type = type;
	}
	
	public int getType() {
		return type;
	}
	
	
}
