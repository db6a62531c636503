/*
 * A plain holder for six public string fields. The constructor sets each one once, with no checks
 * and no other behavior.
 */
package com.peldavia.phonepad.gui.ui;

class TableColData
{
	public String name;
	public String type;
	public String URL;
	public String para;
	public String value1;
	public String value2;

	public TableColData(String nameStr,String typeStr,String URLStr, String paraStr, String value1Str, String value2Str)
	{
		name=nameStr;
		type=typeStr;
		URL=URLStr;
		para=paraStr;
		value1=value1Str;
		value2=value2Str;
	}
}
