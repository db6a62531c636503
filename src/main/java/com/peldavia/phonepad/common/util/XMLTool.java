package com.peldavia.phonepad.common.util;

import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;
import org.jdom.xpath.XPath;

/**
 * Each instance owns its document (oDoc) and the file it is saved to (filePath). A change only
 * reaches disk when saveFile or write runs after it, so both fields must be set before any saving
 * method is called.
 */
public class XMLTool
{

	/**
	 * Returns xmlComm when that static is non-null; otherwise it builds a new, empty instance each
	 * call without storing it, so two calls do not share state in that case.
	 */
	public static XMLTool getXmlTool()
	{
		return xmlComm == null ? new XMLTool() : xmlComm;
	}

	/**
	 * Leaves oDoc and filePath null; load a document with buildFile or buildByByteArray and set
	 * filePath before any method that saves.
	 */
	public XMLTool() {

	}

	/**
	 * @param filePath
	 * @function read xml file
	 * @throws Exception
	 */
	public XMLTool(String filePath) throws Exception
	{

		// Every failure is caught here and printed to stderr, so despite the throws clause this
		// constructor returns normally and oDoc may stay null when the file is missing or
		// malformed.
		try
		{
			// isImportExport is static and global: when true the path is used exactly as given;
			// otherwise it is appended to the working directory and its separators normalized
			// through TextUtil.replaceStr1. For example, working directory /app and "conf/a.xml"
			// give /app/conf/a.xml.
			if (isImportExport)
			{
				this.filePath = filePath;
			}
			else
			{
				this.filePath = TextUtil.replaceStr1(TextUtil.replaceStr1(getClassPath() + "/" + filePath, "\\/", "/"), "\\",
						"/");
			}
			// Runs before parsing so that, if a save was interrupted after the temporary file was
			// written, the temp copy becomes the main file when the main file is absent.
			renameFile(this.filePath);
			// This buildFile overload throws on a missing or unparsable file; the catch below
			// turns that into a printed message only.
			this.buildFile(this.filePath);
		}
		catch (Exception e)
		{
			System.err.println("Read xml error :" + filePath.toString());
		}

	}

	/**
	 * @param filePath
	 * @param rootName
	 * @function create xml file content
	 * @throws Exception
	 */
	public XMLTool(String filePath, String rootName) throws Exception
	{

		// Creates the file with an empty root element named rootName only when it does not exist,
		// then parses it. Failures are logged and rethrown as a new Exception that carries only
		// the message text.
		try
		{
			if (isImportExport)
			{
				this.filePath = filePath;
			}
			else
			{
				this.filePath = TextUtil.replaceStr1(TextUtil.replaceStr1(getClassPath() + "/" + filePath, "\\/", "/"), "\\",
						"/");
			}
			renameFile(this.filePath);
			// buildFile(path, rootName) catches its own parse errors, so an existing but malformed
			// file leaves oDoc unchanged (null for a new instance) without reaching this catch.
			this.buildFile(this.filePath, rootName);
		}
		catch (Exception e)
		{
			log.info(e.toString());
			throw new Exception(e.toString());
		}

	}

	/**
	 * @param filePath
	 * @param flag
	 * @function read xml file from the path as given
	 * @throws Exception
	 */

	public XMLTool(String filePath, int flag) throws Exception
	{
		// The path is used exactly as given; isImportExport is not consulted. A missing or
		// malformed file is rethrown as a new Exception carrying only its message.
		try
		{
			this.filePath = filePath;
			renameFile(this.filePath);
			this.buildFile(this.filePath);
		}
		catch (Exception e)
		{
			log.info(e.toString());
			throw new Exception(e.toString());
		}
	}

	/**
	 * @param filePath
	 * @param rootName
	 * @param nodeName
	 * @param nodeValue
	 * @function create xml file
	 */
	public XMLTool(String filePath, String rootName, String nodeName[], String nodeValue[])
	{

		// Errors are logged and never thrown, so callers must check the document state themselves
		// after construction.
		try
		{
			if (isImportExport)
			{
				this.filePath = filePath;
			}
			else
			{
				this.filePath = TextUtil.replaceStr1(TextUtil.replaceStr1(getClassPath() + "/" + filePath, "\\/", "/"), "\\",
						"/");
			}
			renameFile(this.filePath);
			// A missing file is created with a root that carries the given attributes; an existing
			// file is read as it is and its attributes are left alone.
			this.buildFile(this.filePath, rootName, nodeName, nodeValue);
		}
		catch (Exception e)
		{
			log.info(e.toString());
		}
	}

	/***************************************************************************
	 * @param filePath
	 * @param rootName
	 * @param nodeName
	 * @param nodeValue
	 * @return
	 * @throws Exception
	 */
	public boolean createXML(String filePath, String rootName, String nodeName[], String nodeValue[]) throws Exception
	{

		// Unlike the creator variants below, this one always writes, replacing any existing file.
		// It repoints this.filePath but does not load the written document into oDoc.
		boolean returnFlag = true;
		Document doc = null;
		Element root = null;

		FileOutputStream fos = null;
		// Generating xml documnet

		try
		{
			if (isImportExport)
			{
				this.filePath = filePath;
			}
			else
			{
				this.filePath = TextUtil.replaceStr1(TextUtil.replaceStr1(getClassPath() + "/" + filePath, "\\/", "/"), "\\",
						"/");
			}

			root = new Element(rootName);
			// Names and values pair by index; a null value is written as "". A value array shorter
			// than the name array raises an index exception, which is caught, so the method
			// returns false and nothing is written.
			for (int i = 0; i < nodeName.length; i++)
			{
				root.setAttribute(nodeName[i], nodeValue[i] != null ? nodeValue[i] : "");
			}

			doc = new Document(root);
			// Compact format with a four-space indent in charSet; saveFile's writer uses the same
			// settings, so files look alike however they were produced.
			Format format = Format.getCompactFormat();

			format.setEncoding(charSet);

			format.setIndent("    ");

			XMLOutputter xmlOut = new XMLOutputter(format);

			// Opening the stream truncates any existing file before the document is written.
			fos = new FileOutputStream(new File(this.filePath));
			xmlOut.output(doc, fos);

		}
		catch (Exception e)
		{
			returnFlag = false;
			log.info(e.toString());
		}
		finally
		{
			closeStream(fos);
		}
		return returnFlag;
	}

	/**
	 * @function create xml file if it does not exist
	 * @param filePath
	 * @param rootName
	 * @param nodeName
	 * @param nodeValue
	 * @return
	 * @throws Exception
	 */
	private boolean createXML1(String filePath, String rootName, String nodeName[], String nodeValue[]) throws Exception
	{

		// Uses the given path exactly, without working-directory resolution, and does nothing and
		// returns true when the file already exists.
		boolean returnFlag = true;
		Document doc = null;
		Element root = null;
		File xmlFile = null; // new a filepath obj
		FileOutputStream fos = null;
		// Generating xml documnet

		try
		{

			xmlFile = new File(filePath);
			if (!xmlFile.exists())
			{
				// generate xml document
				createFlag = true;
				// createFlag was set just above, so isCreateFlag reports that this instance
				// produced a new file.
				root = new Element(rootName);
				for (int i = 0; i < nodeName.length; i++)
				{
					root.setAttribute(nodeName[i], nodeValue[i] != null ? nodeValue[i] : "");
				}

				doc = new Document(root);
				Format format = Format.getCompactFormat();

				format.setEncoding(charSet);

				format.setIndent("    ");

				XMLOutputter xmlOut = new XMLOutputter(format);

				fos = new FileOutputStream(new File(filePath));
				xmlOut.output(doc, fos);
			}
		}
		catch (Exception e)
		{
			returnFlag = false;
			log.error("[create xml error ] failure: " + e.toString());
		}
		finally
		{
			closeStream(fos);
		}
		return returnFlag;
	}

	/**
	 * Entry point that only runs deleteTelHomeXMLFile.
	 */
	public static void main(String args[])
	{
		deleteTelHomeXMLFile();
	}

	/***************************************************************************
	 * @function Create an XML file
	 * @param filePageth
	 * @param rootName
	 * @return
	 * @throws Exception
	 */
	public boolean createXML(String filePageth, String rootName) throws Exception
	{
		// Writes a file whose root element is named rootName only when the path does not exist
		// yet; an existing file is left untouched and true is returned.
		boolean returnFlag = true;
		Document doc = null;
		Element element = null; // node elementFile
		File xmlFile = null; // new a filepath obj
		FileOutputStream fos = null;

		// Assigned before the try, so even when writing fails this instance now points at
		// filePageth for later saves.
		filePath = filePageth;

		try
		{
			xmlFile = new File(filePageth);
			if (!xmlFile.exists())
			{
				// generate xml document
				createFlag = true;
				// The root receives a single-space text child, so the new file holds an element
				// with content rather than an empty one.
				element = new Element(rootName).addContent(" ");

				doc = new Document(element);

				Format format = Format.getCompactFormat();

				format.setEncoding(charSet);

				format.setIndent("    "); // set the indent

				XMLOutputter xmlOut = new XMLOutputter(format);

				fos = new FileOutputStream(new File(filePageth));

				xmlOut.output(doc, fos);
			}
		}
		catch (Exception e)
		{
			returnFlag = false;
			log.info("[create xml error ] failure: " + e.toString());
		}
		finally
		{
			closeStream(fos);
		}
		return returnFlag;

	}

	/**
	 * Encoding used by createXML, createXML1 and setXmlFile; write() does not apply it.
	 */
	private String charSet = "UTF-8";

	/****************************************************************************
	 * @function get working directory
	 * @return
	 */
	public static String getClassPath()
	{
		// Returns the user.dir system property; if reading it throws, the error is logged and ""
		// is returned, so resolved paths become relative to "/".
		String path = "";
		try
		{
			path = System.getProperty("user.dir");
		}
		catch (Exception e)
		{
			log.info(e.toString());
		}
		return path;
	}

	/****************************************************************************
	 * @param path
	 * @param rootName
	 * @type create the xml file if missing, then read it
	 * @return
	 */
	public Document buildFile(String path, String rootName)
	{
		// Creates the file first when it is missing, then parses it into oDoc. Parse and I/O
		// errors are only logged and printed.
		Document doc = null;

		SAXBuilder sb = new SAXBuilder();

		FileInputStream fis = null;

		try
		{

			// Passes the field filePath, not the parameter path; the constructors set both to the
			// same value, so the created file and the parsed file match.
			createXML(filePath, rootName);

			fis = new FileInputStream(new File(path));
			doc = sb.build(fis);

			if (doc == null)
			{
				throw new Exception("read xml file error :[" + path + "]");
			}

			oDoc = doc;

		}
		catch (Exception e)
		{
			e.printStackTrace();
			log.info("[read xml file error] failure: " + e.toString());
		}
		finally
		{
			closeStream(fis);
		}
		// Returns oDoc rather than doc, so on failure the document loaded earlier (or null for a
		// new instance) comes back.
		return oDoc;

	}

	/**
	 * @param path
	 * @param rootName
	 * @param nodeName
	 * @param nodeValue
	 * @return
	 */
	public Document buildFile(String path, String rootName, String nodeName[], String nodeValue[])
	{

		// Same flow as buildFile(path, rootName), but a missing file is created with a root
		// carrying the given attributes via createXML1.
		Document doc = null;

		SAXBuilder sb = null;

		FileInputStream fis = null;

		try
		{
			sb = new SAXBuilder();
			// Also passes the field filePath rather than path; both are the same value when called
			// from the constructor.
			createXML1(filePath, rootName, nodeName, nodeValue);

			fis = new FileInputStream(new File(path));
			doc = sb.build(fis);

			if (doc == null)
			{
				throw new Exception("read xml file error :[" + path + "]");
			}

			oDoc = doc;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			log.info("[read xml file error] failure: " + e.toString());
		}
		finally
		{
			closeStream(fis);
		}
		return oDoc;

	}

	/****************************************************************************
	 * @method read xml file
	 * @param path
	 * @return
	 * @throws Exception
	 */
	public Document buildFile(String path) throws Exception
	{

		// The only buildFile variant that throws: a missing or malformed file produces an
		// Exception and leaves oDoc unchanged. The original cause is only logged.
		Document doc = null;
		SAXBuilder sb = null;
		sb = new SAXBuilder();

		FileInputStream fis = null;
		try
		{
			fis = new FileInputStream(new File(path));
			doc = sb.build(fis);
			if (doc == null)
			{
				throw new Exception("read xml file error :[" + path + "]");
			}
			oDoc = doc;

		}
		catch (Exception e)
		{
			log.info("[read xml file error] failure: " + e.toString());
			throw new Exception("read xml file error");
		}
		finally
		{
			closeStream(fis);
		}
		// Returns the freshly parsed document; it is also stored in oDoc.
		return doc;
	}

	/****************************************************************************
	 * @FUNCTION - CREATE NODE AND ADD NODE PROPERTIES AND PROPERTIES VALUE
	 * @param path
	 * @param propertiesName
	 * @param propertiesValue
	 * @return
	 */
	public synchronized boolean createNodePropertiesValue(String path, String propertiesName, String propertiesValue)
	{
		// Walks the path below the root, creating each missing intermediate element, then always
		// appends a new last element that carries one attribute. For "root/a/b" with name "id" and
		// value "1", <a> is reused or created and a new <b id="1"/> is appended under it even when
		// a <b> already exists.
		boolean returnFlag = true;
		String[] pathNameArray = null;
		int j = 1;
		try
		{

			// parsePropertyName drops the root segment; if the first segment does not match the
			// root name, every entry comes back null and the later element calls fail into the
			// catch.
			pathNameArray = parsePropertyName(path);
			Element rootElement = oDoc.getRootElement();
			for (int i = 0; i < pathNameArray.length; i++)
			{
				if (i == pathNameArray.length - 1)
				{
					Element node_p = new Element(pathNameArray[i]);
					node_p.setAttribute(propertiesName, propertiesValue != null ? propertiesValue : "");
					rootElement.addContent(node_p);
				}
				else
				{

					// getChild returns the first child of that name, so when duplicates exist the
					// walk always follows the first one.
					if ((rootElement.getChild(pathNameArray[i]) == null))
					{
						rootElement.addContent(new Element(pathNameArray[i]));

					}
					rootElement = rootElement.getChild(pathNameArray[i]);

				}
			}

			returnFlag = saveFile();

		}
		catch (Exception e)
		{

			returnFlag = false;
			log.info("[create xml node error] createNodePropertiesValue node path: " + path + "  node name: " + propertiesName
					+ "  node value: " + propertiesValue + " failure: " + e.toString());
		}
		return returnFlag;

	}

	/****************************************************************************
	 * @FUNCTION - UPDATE NODE ATTRIBUTE VALUE
	 * @param path
	 * @param propertiesName
	 * @param propertiesValue
	 * @return
	 * @throws Exception
	 */
	public synchronized boolean updateNodePropertiesValue(String path, String propertiesName, String propertiesValue)
			throws Exception
	{
		// Sets propertiesName on every element the XPath selects, but only on elements that
		// already carry an attribute of that name (the name check ignores case); it never adds a
		// new attribute.
		int j = 1;
		Iterator iterator_xpath = null;

		try
		{

			// The expression is compiled on every call and evaluated against the current oDoc; a
			// malformed expression throws JDOMException, which is rethrown below.
			iterator_xpath = XPath.newInstance(path).selectNodes(oDoc).iterator();

			String regEx = "";
			while (iterator_xpath.hasNext())
			{

				Element put = (Element) iterator_xpath.next();

				List attriList = put.getAttributes();

				boolean flag = false;
				for (int i = 0; i < attriList.size(); i++)
				{
					// The attribute's name is taken from its string form through TextUtil, then
					// trimmed and compared with propertiesName ignoring case.
					regEx = TextUtil.rRight(TextUtil.rLeft(attriList.get(i).toString(), "="), ":");
					if ((regEx.trim()).equalsIgnoreCase(propertiesName))
					{
						flag = true;
						break;
					}
				}

				if (flag)
				{
					put.setAttribute(propertiesName, propertiesValue != null ? propertiesValue : "");
				}

			}

			// The document is saved even when no element matched; the result is saveFile's success
			// flag.
			return saveFile();

		}
		catch (Exception e)
		{

			log.info("[update node properties error] node  path: " + path + " properties name: " + propertiesName
					+ " failure: " + e.toString());
			throw new Exception(e.toString());
		}

	}

	/****************************************************************************
	 * @FUNCTION - UPDATE NODE TEXT VALUE
	 * @param path
	 * @param nodeTextValue
	 * @return
	 * @throws Exception
	 */
	public synchronized boolean updateNodeTextValue(String path, String nodeTextValue) throws Exception
	{
		// setText replaces all content of each matched element, including child elements, with the
		// single text value; the result is then saved.
		int j = 1;

		Iterator iterator_xpath = null;
		iterator_xpath = null;
		try
		{

			iterator_xpath = XPath.newInstance(path).selectNodes(oDoc).iterator();

			while (iterator_xpath.hasNext())
			{

				Element put = (Element) iterator_xpath.next();

				put.setText(nodeTextValue);

			}

			return saveFile();

		}
		catch (Exception e)
		{

			log.info("[update node text error] node  path: " + path + " text value: " + nodeTextValue + " failure: "
					+ e.toString());
			throw new Exception(e.toString());
		}

	}

	/****************************************************************************       
	 * @FUNCTION  - UPDATE NODE ATTRIBUTE VALUE     
	 * @param path
	 * @param propertiesName
	 * @param propertiesValue   
	 * @return                  
	 */
	public synchronized boolean updateNodePropertiesValueToDoc(String path, String propertiesName, String propertiesValue)
			throws Exception
	{

		// Same matching rule as updateNodePropertiesValue, and it also saves. It differs in using
		// TextUtil.rLeftXMLTool to read attribute names and in returning false on error instead of
		// throwing.
		Iterator iterator_xpath = null;
		iterator_xpath = null;
		int j = 1;
		boolean returnFlag = true;
		int i = 0;
		String regEx = "";
		try
		{

			iterator_xpath = XPath.newInstance(path).selectNodes(oDoc).iterator();

			while (iterator_xpath.hasNext())
			{

				Element put = (Element) iterator_xpath.next();

				List attriList = put.getAttributes();

				boolean flag = false;
				for (i = 0; i < attriList.size(); i++)
				{
					regEx = TextUtil.rRight(TextUtil.rLeftXMLTool(attriList.get(i).toString(), "="), ":");
					if ((regEx.trim()).equalsIgnoreCase(propertiesName))
					{
						flag = true;
						break;
					}
				}

				if (flag)
				{
					put.setAttribute(propertiesName, propertiesValue != null ? propertiesValue : "");
				}

			}

			returnFlag = saveFile();

		}
		catch (Exception e)
		{

			returnFlag = false;
			log.cus_error(e, "[update node properties error] node  path: " + path + " properties name: " + propertiesName
					+ " failure: " + e.toString());
		}
		return returnFlag;

	}

	/**
	 * @param path
	 * @param registKey
	 * @param propertiesName
	 * @param propertiesValue
	 */
	public synchronized boolean updateGroupPropsValueForTelBook(String path, String registKey, String propertiesName,
			String propertiesValue) throws Exception
	{
		// Sets propertiesName on matched elements that already carry it, then saves; errors are
		// logged and rethrown as a new Exception with the message only.
		int j = 1;
		Iterator iterator_xpath = null;
		iterator_xpath = null;
		try
		{

			iterator_xpath = XPath.newInstance(path).selectNodes(oDoc).iterator();

			String regEx = "";
			while (iterator_xpath.hasNext())
			{

				Element put = (Element) iterator_xpath.next();

				List attriList = put.getAttributes();

				boolean flag = false;
				for (int i = 0; i < attriList.size(); i++)
				{
					regEx = TextUtil.rRight(TextUtil.rLeft(attriList.get(i).toString(), "="), ":");
					if ((regEx.trim()).equalsIgnoreCase(propertiesName))
					{
						flag = true;
						break;
					}
				}

				if (flag)
				{
					put.setAttribute(propertiesName, propertiesValue != null ? propertiesValue : "");
				}

			}

			return saveFile();

		}
		catch (Exception e)
		{

			log.info("[update node properties error] node  path: " + path + " properties name: " + propertiesName
					+ " failure: " + e.toString());
			throw new Exception(e.toString());
		}

	}

	/****************************************************************************
	 * @FUNCTION - SET PROPERTIES ON THE NODES FOUND BY XPATH, CREATE THE NODE WHEN NONE IS FOUND
	 * @param path
	 * @param nodePath
	 * @param propertiesName
	 * @param propertiesValue
	 * @return
	 */
	public synchronized boolean createOrUpdateChildNodeMultiProValByXpath(String path, String nodePath,
			String propertiesName[], String propertiesValue[])
	{
		// If the XPath matches elements, every name/value pair is set on each of them, adding or
		// overwriting. If it matches nothing, a single element is created along nodePath with all
		// the pairs.
		boolean returnFlag = true;

		// The null checks come first because checkLength reads the length of both arrays and would
		// throw on a null.
		if (propertiesName != null && propertiesValue != null && checkLength(propertiesName, propertiesValue))
		{
			int j = 1;
			List xpathBadNoteList = null;
			try
			{
				xpathBadNoteList = XPath.newInstance(path).selectNodes(oDoc);

				// nodePath is a slash path starting with the root name, not an XPath; for example,
				// with path "//user[@id='7']" unmatched and nodePath "root/users/user", the first
				// root/users/user is reused or created and receives the attributes.
				if (xpathBadNoteList != null && xpathBadNoteList.size() == 0)
				{
					log.info("no search node");
					// That call saves the document itself, so the saveFile below writes it a
					// second time.
					createSingleNodeMultiPropertiesValue(nodePath, propertiesName, propertiesValue);
				}
				else
				{
					Iterator it = xpathBadNoteList.iterator();
					Element putXpath = null;
					while (it.hasNext())
					{
						putXpath = (Element) it.next();
						if (propertiesName != null && propertiesValue != null)
						{
							for (int k = 0; k < propertiesName.length; k++)
							{
								// setAttribute adds the attribute or replaces its value; a null
								// value is stored as "".
								putXpath.setAttribute(propertiesName[k], propertiesValue[k] != null ? propertiesValue[k] : "");
							}
						}
					}
				}

				returnFlag = saveFile();

			}
			catch (Exception e)
			{
				returnFlag = false;
				log.info("[create  child node and add properties name and properties value error]  node  path: " + path
						+ "/  failure: " + e.toString());
			}
		}
		else
		{
			log.info("properties name  not matching properties value");
			returnFlag = false;
		}

		return returnFlag;
	}

	/****************************************************************************
	 * @FUNCTION - READ  NODE ATTRIBUTE VALUE
	 * @param path
	 * @param propertiesName
	 * @return
	 */
	public String getNodePropertiesValue(String path, String propertiesName)
	{
		// Reads one attribute from the first element the XPath selects; later matches are ignored.
		String value = "";
		Element s = null;
		Iterator iterator_xpath = null;
		iterator_xpath = null;

		try
		{
			iterator_xpath = XPath.newInstance(path).selectNodes(oDoc).iterator();
			while (iterator_xpath.hasNext())
			{
				s = (Element) iterator_xpath.next();
				break;
			}
			// If nothing matched (s is null) or the attribute is absent, the resulting exception
			// is caught and logged, and "" is returned.
			value = Tools.checkNull(s.getAttribute(propertiesName).getValue());
		}
		catch (Exception e)
		{
			log.cus_error(e, "[read node properties value error]  path: " + path + "  name: " + propertiesName
					+ "   \tplease check node whether or not property failure: " + e.toString());
		}
		return value;
	}

	/**
	 * query node count
	 * 
	 * @param path
	 *            xpath
	 */
	public int queryNodeCountByXpath(String path)
	{
		// Returns the number of selected nodes; a malformed expression is logged and counts as 0,
		// the same as no match.
		int flag = 0;
		List xpathBadNoteList = null;

		try
		{

			xpathBadNoteList = XPath.newInstance(path).selectNodes(oDoc);
			if (xpathBadNoteList != null)
				flag = xpathBadNoteList.size();
		}
		catch (Exception e)
		{
			flag = 0;
			log.cus_info(e, "[queryNodeCountByXpath]  path: " + path + "failure: " + e.toString());

		}
		return flag;
	}

	/****************************************************************************
	 * @FUNCTION - CREATE NODE AND ADD NODE PROPERTIES AND PROPERTIES VALUE
	 * @param path
	 * @param propertiesName
	 * @param propertiesValue
	 * @return
	 */
	public synchronized boolean createNodeMultiPropertiesValue(String path, String propertiesName[], String propertiesValue[])
	{
		// Precondition: both arrays are non-null, because checkLength runs outside the try.
		// Intermediate elements are reused or created, and a new last element carrying all pairs
		// is always appended before saving.
		boolean returnFlag = true;
		String[] nodeNameArray = null;

		if (checkLength(propertiesName, propertiesValue))
		{
			int j = 1;
			try
			{
				nodeNameArray = parsePropertyName(path);
				Element rootElement = oDoc.getRootElement();

				Element node_p = null;

				for (int i = 0; i < nodeNameArray.length; i++)
				{
					// The last segment is always a new element, so calling this twice with the
					// same path leaves two siblings.
					if (i == nodeNameArray.length - 1)
					{
						node_p = new Element(nodeNameArray[i]);
						for (int k = 0; k < propertiesName.length; k++)
						{
							node_p.setAttribute(propertiesName[k], propertiesValue[k] != null ? propertiesValue[k] : "");
						}
						rootElement.addContent(node_p);
					}
					else
					{
						if ((rootElement.getChild(nodeNameArray[i]) == null))
						{
							rootElement.addContent(new Element(nodeNameArray[i]));
						}
						rootElement = rootElement.getChild(nodeNameArray[i]);

					}
				}
				returnFlag = saveFile();

			}
			catch (Exception e)
			{
				returnFlag = false;
				log.info("create child node and add property value error] node path: " + path + " failure: " + e.toString());
			}
		}
		else
		{
			log.info("properties name  not matching properties value");
			propertiesName = null;
			returnFlag = false;
		}

		return returnFlag;
	}

	/****************************************************************************
	 * createNodePropertiesValueToDoc METHOD
	 * @param path
	 * @param propertiesName
	 * @param propertiesValue
	 * @return
	 */
	public synchronized boolean createNodePropertiesValueToDoc(String path, String propertiesName[], String propertiesValue[])
	{
		// Same tree change as createNodeMultiPropertiesValue, but oDoc is not saved; a later
		// saveFile or write must persist it. Arrays must be non-null and of equal length.
		boolean returnFlag = true;
		String[] pathNameArray = null;

		if (checkLength(propertiesName, propertiesValue))
		{
			int j = 1;
			try
			{
				pathNameArray = parsePropertyName(path);
				Element rootElement = oDoc.getRootElement();

				Element node_p = null;

				for (int i = 0; i < pathNameArray.length; i++)
				{
					if (i == pathNameArray.length - 1)
					{
						node_p = new Element(pathNameArray[i]);
						for (int k = 0; k < propertiesName.length; k++)
						{
							node_p.setAttribute(propertiesName[k], propertiesValue[k] != null ? propertiesValue[k] : "");
						}
						rootElement.addContent(node_p);
					}
					else
					{
						if ((rootElement.getChild(pathNameArray[i]) == null))
						{
							rootElement.addContent(new Element(pathNameArray[i]));
						}
						rootElement = rootElement.getChild(pathNameArray[i]);
					}
				}
			}
			catch (Exception e)
			{
				returnFlag = false;
				log.info("create child node and add property value error] node path: " + path + " failure: " + e.toString());
			}
		}
		else
		{
			log.info("properties name  not matching properties value");
			propertiesName = null;
			returnFlag = false;
		}

		return returnFlag;
	}

	/**
	 * @param path
	 * @param propertiesName
	 * @param propertiesValue
	 * @return
	 */
	public synchronized boolean createSingleNodeMultiPropertiesValue(String path, String propertiesName[],
			String propertiesValue[])
	{
		// Unlike createNodeMultiPropertiesValue, every segment including the last is reused when
		// present, so repeated calls update one element instead of adding siblings. For
		// "root/a/b", the first <b> under the first <a> gets the attributes.
		boolean returnFlag = true;
		String[] pathNameArray = null;

		int j = 1;
		try
		{
			pathNameArray = parsePropertyName(path);
			Element rootElement = oDoc.getRootElement();
			for (int i = 0; i < pathNameArray.length; i++)
			{

				if ((rootElement.getChild(pathNameArray[i]) == null))
				{
					rootElement.addContent(new Element(pathNameArray[i]));

				}
				rootElement = rootElement.getChild(pathNameArray[i]);

			}
			int k = 0;
			// No length check here: extra values are ignored, and fewer values than names raise an
			// index exception once the earlier attributes are already set in memory, which returns
			// false without saving.
			for (; k < propertiesName.length; k++)
			{
				rootElement.setAttribute(propertiesName[k], propertiesValue[k] != null ? propertiesValue[k] : "");
			}

			returnFlag = saveFile();

		}
		catch (Exception e)
		{

			returnFlag = false;
			// Only the path is logged; the exception text is not.
			log.info("create node property value error  node path: " + path);
		}

		return returnFlag;

	}

	/****************************************************************************
	 * @FUNCTION - CREATE CHILD NODE AND ADD NODE PROPERTIES AND PROPERTIES VALUE
	 * @param path
	 * @param childNodeName
	 * @param propertiesName
	 * @param propertiesValue
	 * @return
	 */
	public synchronized boolean createChildNodeMultiPropertiesValueByXpath(String path, String childNodeName,
			String propertiesName[], String propertiesValue[])
	{
		// Appends a new childNodeName element carrying all the pairs under every element the XPath
		// selects, then saves.
		boolean returnFlag = true;

		Iterator iterator_xpath = null;
		iterator_xpath = null;	
		Element node_p = null;
		if (propertiesName != null && propertiesValue != null && checkLength(propertiesName, propertiesValue))
		{
			int j = 1;
			List xpathBadNoteList = null;			
			try
			{
				xpathBadNoteList = XPath.newInstance(path).selectNodes(oDoc);

				// No match is only logged; the loop then does nothing and the unchanged document
				// is still saved.
				if (xpathBadNoteList != null && xpathBadNoteList.size() == 0)
				{
					log.info("not search node");
				}

				Iterator it = xpathBadNoteList.iterator();	
				Element putXpath = null;
				while (it.hasNext())
				{
					putXpath = (Element) it.next();
					
					// A fresh element is built for each parent, because one JDOM element cannot be
					// attached to two parents.
					node_p = new Element(childNodeName);
					if (propertiesName != null && propertiesValue != null)
					{
						for (int k = 0; k < propertiesName.length; k++)
						{
							node_p.setAttribute(propertiesName[k], propertiesValue[k] != null ? propertiesValue[k] : "");
						}
					}
					putXpath.addContent(node_p);
					
				}

				returnFlag = saveFile();

			}
			catch (Exception e)
			{
				returnFlag = false;
				log.info("[create  child node and set property value error]  node  path:" + path + "/" + childNodeName
						+ " failure: " + e.toString());
			}
		}
		else
		{
			log.info("properties name  not matching properties value");
			propertiesName = null;
			propertiesValue = null;
			returnFlag = false;
		}

		return returnFlag;
	}

	/**
	 * Closes the stream when it is non-null and logs any IOException, so cleanup in finally blocks
	 * never throws.
	 */
	private static void closeStream(Closeable c)
	{
		if (c != null)
		{
			try
			{
				c.close();
			}
			catch (IOException e)
			{
				log.info(e.toString());
			}
		}
	}

	/****************************************************************************
	 * @param string[] to check the string array length
	 */
	private boolean checkLength(String propertiesName[], String propertiesValue[])
	{
		// True only when both arrays have the same length; a null array throws
		// NullPointerException, so callers that may pass null check for it first.
		boolean returnFlag = true;
		if (propertiesName.length == propertiesValue.length)
			returnFlag = true;
		else 
			returnFlag = false;

		return returnFlag;
	}

	/**
	 * @param path
	 * @param propertiesName
	 * @param propertiesValue
	 * @return
	 */
	public synchronized boolean updateNodeMultiPropertiesValue(String path, String propertiesName[], String propertiesValue[])
	{
		// For each matched element and each name, sets the value only if the element already has
		// that attribute (matched ignoring case). For example, names {id, age} on <u id="1"/>
		// update id and skip age.
		int j = 1;
		boolean returnFlag = true;
		Iterator iterator_xpath = null;
		iterator_xpath = null;
		List attriList = null;
		boolean flag = false;
		if (!checkLength(propertiesName, propertiesValue))
		{
			log.info("properties name  not matching properties value");
			returnFlag = false;
			return returnFlag;
		}
		try
		{
			iterator_xpath = XPath.newInstance(path).selectNodes(oDoc).iterator();
			String regEx = "";
			while (iterator_xpath.hasNext())
			{
				Element put = (Element) iterator_xpath.next();
				attriList = put.getAttributes();

				for (int i = 0; i < propertiesName.length; i++)
				{
					// Reset for each name, so one name's match does not carry over to the next.
					flag = false;
					for (int z = 0; z < attriList.size(); z++)
					{
						regEx = TextUtil.rRight(TextUtil.rLeftXMLTool(attriList.get(z).toString(), "="), ":");
						if ((regEx.trim()).equalsIgnoreCase(propertiesName[i]))
						{
							flag = true;
							break;
						}
					}
					if (flag)
					{
						put.setAttribute(propertiesName[i], propertiesValue[i] != null ? propertiesValue[i] : "");
					}
				}
			}
			returnFlag = saveFile();
		}
		catch (Exception e)
		{
			returnFlag = false;
			log.info("[update node property value error]  node  path:" + path + " failure: " + e.toString());
		}
		return returnFlag;

	}

	/**
	 * @param path
	 * @param propertiesName
	 * @param propertiesValue
	 * @return
	 */
	public synchronized boolean setNodeMultiPropertiesValue(String path, String propertiesName[], String propertiesValue[])
	{
		// Sets every name/value pair on each matched element, adding missing attributes or
		// overwriting existing ones, then saves.
		Iterator iterator_xpath = null;
		iterator_xpath = null;
		int j = 1;
		boolean returnFlag = true;

		if (!checkLength(propertiesName, propertiesValue))
		{
			log.info("properties name  not matching properties value");
			iterator_xpath = null;
			propertiesName = null;
			propertiesValue = null;
			returnFlag = false;
			return returnFlag;
		}
		try
		{
			iterator_xpath = XPath.newInstance(path).selectNodes(oDoc).iterator();
			while (iterator_xpath.hasNext())
			{
				Element put = (Element) iterator_xpath.next();
				for (int i = 0; i < propertiesName.length; i++)
				{
					put.setAttribute(propertiesName[i], propertiesValue[i] != null ? propertiesValue[i] : "");
				}
			}
			returnFlag = saveFile();

		}
		catch (Exception e)
		{
			returnFlag = false;
			log.info("[update  node property value error] node  path:" + path + " failure: " + e.toString());
		}
		
		return returnFlag;
			
	}

	/**
	 * @param path
	 * @param propertyName
	 * @return
	 */
	public synchronized boolean removeNodePropertiesValue(String path, String propertyName)
	{
		// Removes the named attribute from each matched element; elements without it are left as
		// they are. The document is saved afterwards.
		boolean returnFlag = true;
		int j = 1;
		Iterator iterator_xpath = null;
		iterator_xpath = null;

		try
		{
			iterator_xpath = XPath.newInstance(path).selectNodes(oDoc).iterator();
			while (iterator_xpath.hasNext())
			{
				Element put = (Element) iterator_xpath.next();
				put.removeAttribute(propertyName);
			}
			returnFlag = saveFile();
		}
		catch (Exception e)
		{
			returnFlag = false;
			log.info("[delete node property value error ]  node  path: " + path + "    property name : " + propertyName
					+ " failure: " + e.toString());
		}
		
		return returnFlag;
			
	}

	/**
	 * @param path
	 *            method to Remove a node
	 * @return
	 */
	public synchronized boolean deleteNode(String path)
	{
		// Detaches every matched element from its parent and saves. A matched element without a
		// parent element, such as the root, makes getParentElement return null; the call then
		// fails into the catch, and removals made before it stay in memory but are not saved.
		boolean returnFlag = true;
		int j = 1;
		Iterator iterator_xpath = null;
		iterator_xpath = null;
		try
		{
			iterator_xpath = XPath.newInstance(path).selectNodes(oDoc).iterator();
			while (iterator_xpath.hasNext())
			{
				Element put = (Element) iterator_xpath.next();
				put.getParentElement().removeContent(put);
			}
			returnFlag = saveFile();
		}
		catch (Exception e)
		{

			returnFlag = false;
			log.info("[delete node property value error ][node  path]:" + path + "failure: " + e.toString());
		}
		
		return returnFlag;
			
	}

	/**
	 * @param path
	 *            method to Remove all child nodes of a node
	 * @return
	 */
	public synchronized boolean deleteNodeChilds(String path)
	{
		// Clears the child elements of every match and saves; attributes and text of the matched
		// element remain.
		boolean returnFlag = true;
		int j = 1;
		Iterator iterator_xpath = null;
		iterator_xpath = null;
		try
		{
			iterator_xpath = XPath.newInstance(path).selectNodes(oDoc).iterator();
			while (iterator_xpath.hasNext())
			{
				Element put = (Element) iterator_xpath.next();
				List childList = put.getChildren();
				// getChildren returns JDOM's live list, so clearing it detaches the child elements
				// from put.
				childList.clear();
			}
			returnFlag = saveFile();
		}
		catch (Exception e)
		{
			returnFlag = false;
			log.info("[delete  child node  error ] [node  path]:" + path + " failure: " + e.toString());
		}

		return returnFlag;
	}

	/**
	 * @param path
	 * @return method to batch Removes nodes
	 */
	public synchronized boolean batchDeleteNode(String path)
	{
		// Same removal as deleteNode but without saving, so several batches can be applied before
		// a single saveFile or write call.
		boolean returnFlag = true;
		int j = 1;
		Iterator iterator_xpath = null;
		iterator_xpath = null;
		try
		{
			iterator_xpath = XPath.newInstance(path).selectNodes(oDoc).iterator();
			while (iterator_xpath.hasNext())
			{
				Element put = (Element) iterator_xpath.next();
				put.getParentElement().removeContent(put);
			}
			returnFlag = true;
		}
		catch (Exception e)
		{
			returnFlag = false;
			log.info("[delete node property value error ][node  path]:" + path + "failure: " + e.toString());
		}
		
		return returnFlag;
			
	}

	/**
	 * @return
	 */
	public synchronized boolean saveFile()
	{

		// Saves oDoc through a temporary sibling: write the temp file, re-parse it, then rename it
		// over filePath. Returns false if any step fails.
		boolean returnFlag = true;
		// backup file name
		String backupfileName = this.filePath;
		FileInputStream fis = null;
		// Precondition: filePath is non-null and contains a dot, because this runs outside the
		// try. For example, /d/book.xml gives /d/bookTemp.xml.
		backupfileName = backupfileName.substring(0, backupfileName.lastIndexOf("."))
				+ "Temp.xml";

		File file = new File(backupfileName);
		try
		{
			int j = 1;
			// Any previous temp file is deleted and recreated empty, so a stale copy is never
			// renamed over the real file.
			if (file.exists())
			{
				file.delete();
			}
			file.createNewFile();

			Chmod.chmodFile(backupfileName, Chmod.PERMISSION_MAX);

			File f = new File(backupfileName);

			// A freshly created file must be empty; a non-zero length means the temp file could
			// not be recreated, so the method gives up before writing.
			if (f.length() != 0)
			{
				returnFlag = false;
				return returnFlag;
			}
			// setXmlFile only logs its write errors, so a failed write is detected by the
			// zero-length check that follows.
			setXmlFile(file);
			
				File f1 = new File(backupfileName);
				if (f1.length() == 0)
				{
					j = 0;
					throw new Exception();
				}
				// Parsing the written temp file confirms it is well-formed before it replaces the
				// real file; a parse error jumps to the catch and the original file stays as it
				// was.
				SAXBuilder xb = new SAXBuilder(); // Create xml sax object
				fis = new FileInputStream(new File(backupfileName));
				xb.build(fis);
				fis.close();
				// Only this rename replaces the saved file. If the process stops before it, the
				// constructors' renameFile promotes the temp file when the main file is missing.
				f1.renameTo(new File(this.filePath)); // rename  file
		}
		
		catch (Exception e)
		{
			
			returnFlag = false;
			log.info("renameTo file error");
			
		}finally
		{
			if(fis!=null)
			{
				try
				{
					fis.close();
				}
				catch (Exception e)
				{
					log.info("renameTo file error");
				}
			}
		}

		return returnFlag;
	}

	/**
	 * @param soureFileName
	 * @param destFileName
	 * @return
	 */
	private boolean fileCopy(String soureFileName, String destFileName)
	{
		// Copies a file byte for byte and returns false if the source is missing or an I/O error
		// occurs.
		FileInputStream fis = null; // user file route assemble file stream
		FileOutputStream fos = null; // user file write stream
		boolean backupSuccess = true;
		try
		{

			fis = new FileInputStream(new File(soureFileName));
			File f = new File(destFileName);
			fos = new FileOutputStream(f);
			byte[] inBuf = new byte[2048];
			int size = inBuf.length;
			int n = 0;
			// Copies in chunks of up to 2048 bytes until read returns -1; for example, a 5000-byte
			// file is written as 2048, 2048 and 904 bytes.
			while ((n = fis.read(inBuf)) != -1)
			{
				fos.write(inBuf, 0, n);
			}
		}
		catch (FileNotFoundException e1)
		{
			backupSuccess = false;
			log.info("Source File not found:" + soureFileName);
		}
		catch (IOException e2)
		{
			backupSuccess = false;
			log.info("read File:" + e2.toString());
		}
		return backupSuccess;
	}

	/**
	 * write xml file
	 */
	private void setXmlFile(File f)
	{
		// Writes oDoc to f in compact format with a four-space indent in charSet. Write errors are
		// logged at debug level only and never reach the caller.
		FileOutputStream fw = null;
		XMLOutputter XMLOutputter1 = null;

		Format format = Format.getCompactFormat();

		format.setEncoding(charSet);

		format.setIndent("    ");

		XMLOutputter1 = new XMLOutputter(format);

		fw = null;
		try
		{
			fw = new FileOutputStream(f);
			// Permissions are set after the stream has created the file, so the chmod applies to a
			// file that exists.
			Chmod.chmodFile(f.getPath(), Chmod.PERMISSION_MAX);

			XMLOutputter1.output(oDoc, fw);
		}
		catch (FileNotFoundException fnfe)
		{
			log.debug("write file error : [" + f.getName() + "]");
		}
		catch (IOException ioe)
		{
			log.debug("write file error : [" + f.getName() + "]");
		}
		finally
		{
			if (fw != null)
			{
				try
				{
					fw.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}

	}

	/****************************************************************************
	 * @param path
	 * @return
	 */
	private String[] parsePropertyName(String path)
	{
		// Splits a slash path and returns the segments after the root. For example, "root/a/b"
		// gives ["a","b"], and "root" alone gives an empty array. A null path is caught and null
		// is returned.
		String[] result = null;

		String[] pathArray = null;
		int j = 1;

		try
		{
			pathArray = path.split("/");
			// The array always has one slot fewer than the segment count; it is filled only when
			// the first segment equals the root name ignoring case, otherwise every slot stays
			// null.
			result = new String[pathArray.length - 1];
			String rootName = oDoc.getRootElement().getName();
			if (pathArray[0].equalsIgnoreCase(rootName))
			{
				for (int i = 0; i < pathArray.length - 1; i++)
				{
					result[i] = pathArray[i + 1];
				}
			}
		}
		catch (Exception e)
		{

			e.printStackTrace();
		}
		return result;
	}

	// query properies name
	public List quertyNodePropertiesValueByPath(String path, String propertiesName[])
	{
		// Returns one HashMap per matched element, mapping each requested attribute name to its
		// value or null when it is absent. Only JDOMException is caught, so a null name array
		// throws to the caller.
		Iterator iterator_xpath = null;
		iterator_xpath = null;
		List nodeList = new ArrayList();
		Map propValue = null;

		try
		{
			iterator_xpath = XPath.newInstance(path).selectNodes(oDoc).iterator();
			while (iterator_xpath.hasNext())
			{
				Element es = (Element) iterator_xpath.next();
				propValue = new HashMap();
				for (int i = 0; i < propertiesName.length; i++)
				{
					propValue.put(propertiesName[i], es.getAttributeValue(propertiesName[i]));
				}
				nodeList.add(propValue);
			}
		}
		catch (JDOMException e)
		{
			log.cus_error(e, "[query  node property value] node path: " + path + "  failure: " + e.toString());
			iterator_xpath = null;
			propValue = null;
		}
		return nodeList;
	}

	/**
	 * @param dd_List
	 * @param value
	 * @param oder
	 * @return
	 */
	public List getSordValueList(List dd_List, String value, String oder)
	{
		// Returns the maps of dd_List reordered by the string form of their value entry: ascending
		// when oder is "asc" (ignoring case), otherwise descending. The result has the same size
		// as the input.
		List dd_List1 = new ArrayList();
		List dd_List2 = new ArrayList();

		for (int i = 0; i < dd_List.size(); i++)
		{
			// Elements must be HashMap instances; values are sorted as strings, so "10" comes
			// before "9" in ascending order.
			dd_List2.add(((HashMap) dd_List.get(i)).get(value).toString());
		}

		if ("asc".equalsIgnoreCase(oder))
		{
			Collections.sort(dd_List2);
		}
		else
		{
			Collections.sort(dd_List2, Collections.reverseOrder());
		}

		// Marks maps already placed, so maps with equal values are each output exactly once.
		boolean[] used = new boolean[dd_List.size()];
		for (int i = 0; i < dd_List2.size(); i++)
		{
			// Each sorted value is mapped back to the first map not yet taken that holds it, so
			// maps sharing a value each appear once. For example, values b, a, b sorted ascending
			// give [mapA, firstB, secondB]. A map without the key throws NullPointerException,
			// which is not caught.
			String sortValue = (String) dd_List2.get(i);
			Map dd_list3 = null;
			for (int j = 0; j < dd_List.size(); j++)
			{
				dd_list3 = (HashMap) dd_List.get(j);
				if (!used[j] && sortValue.equals(dd_list3.get(value).toString()))
				{
					used[j] = true;
					break;
				}
			}
			dd_List1.add(dd_list3);
		}
		return dd_List1;
	}

	// query child note whether or not exist by xpath 
	public boolean lastNoteIsExistByXPath(String xPath)
	{
		// Returns true when the XPath selects at least one node, false when it selects none.
		boolean flag = true;

		Iterator iterator_xpath = null;
		iterator_xpath = null;
		try
		{

			iterator_xpath = XPath.newInstance(xPath).selectNodes(oDoc).iterator();
			if (iterator_xpath.hasNext())
			{
				flag = true;
			}
			else
			{
				flag = false;
			}
		}
		catch (Exception e)
		{
			log.info("[query  whether or not lastly child node error ] node  path: " + xPath + "failure: " + e.toString());
		}
		return flag;
	}

	// query node TextValue
	public List quertyNodeTextValueByPath(String path, String nodeName[])
	{
		// One map per matched element, from each requested child name to that child's trimmed
		// text. Each match must have every named child; a missing one throws NullPointerException,
		// which is not caught here.
		Iterator iterator_xpath = null;
		List nodeList = new ArrayList();
		Map propValue = null;

		try
		{
			iterator_xpath = XPath.newInstance(path).selectNodes(oDoc).iterator();
			while (iterator_xpath.hasNext())
			{
				Element es = (Element) iterator_xpath.next();
				propValue = new HashMap();
				for (int i = 0; i < nodeName.length; i++)
				{
					propValue.put(nodeName[i], es.getChild(nodeName[i]).getTextTrim());
				}
				nodeList.add(propValue);
			}
		}
		catch (JDOMException e)
		{
			log.info(e.toString());
		}
		return nodeList;
	}

	// query node TextValue
	public Map quertyNodeTextValueByPath(String path)
	{
		// Maps each matched element's name to its trimmed text. Matches sharing a name overwrite
		// one another, so for two <tel> matches only the last one's text remains.
		Iterator iterator_xpath = null;
		iterator_xpath = null;
		Map propValue = new HashMap();

		try
		{
			iterator_xpath = XPath.newInstance(path).selectNodes(oDoc).iterator();
			while (iterator_xpath.hasNext())
			{
				Element es = (Element) iterator_xpath.next();
				propValue.put(es.getName(), es.getTextTrim());
			}
		}
		catch (JDOMException e)
		{
			log.info(e.toString());
		}
		return propValue;
	}

	/****************************************************************************
	 * @param xpath
	 * @return
	 */
	public String getNodeValue(String xpath)
	{
		// Returns the trimmed text of the first matched element, or null when nothing matches or
		// the expression fails.
		String value = null;
		Iterator iterator_xpath = null;
		iterator_xpath = null;
		try
		{
			iterator_xpath = XPath.newInstance(xpath).selectNodes(oDoc).iterator();
			while (iterator_xpath.hasNext())
			{
				Element element = (Element) iterator_xpath.next();
				value = element.getTextTrim();
				break;
			}
		}
		catch (Exception e)
		{
			log.info("[read node Text value error] node  path: " + xpath + "  failure: " + e.toString());
		}
		return value;
	}

	/**
	 * @param xpath
	 * @param nodetext
	 */
	public synchronized void setNodeValue(String xpath, String nodetext)
	{
		// Walks the slash path below the root, creating each missing element, and sets the last
		// one's text. The change stays in memory; a later saveFile or write persists it.
		try
		{
			String[] pathNameArray = null;
			pathNameArray = parsePropertyName(xpath);
			Element rootElement = oDoc.getRootElement();
			Element nodeElement = null;
			for (int i = 0; i < pathNameArray.length; i++)
			{

				// Both branches end on the first child with that name; the only difference is that
				// a missing one is created first.
				if ((rootElement.getChild(pathNameArray[i]) == null))
				{
					rootElement.addContent(new Element(pathNameArray[i]));
					rootElement = rootElement.getChild(pathNameArray[i]);
				}
				else
				{
					rootElement = rootElement.getChild(pathNameArray[i]);
				}
			}

			nodeElement = rootElement;

			// setText replaces all existing content of the element, including child elements.
			nodeElement.setText(nodetext);

		}
		catch (Exception e)
		{
			log.info("[add  node Text value error] node  path: " + xpath + "  failure: " + e.toString());
		}
	}

	public synchronized void write(String fileName)
	{
		// Writes oDoc to fileName with the outputter's default settings, not the indented charSet
		// format used by saveFile. filePath is unchanged, and no temporary copy is used.
		FileOutputStream fos = null;
		try
		{
			fos = new FileOutputStream(new File(fileName));
			Chmod.chmodFile(fileName, Chmod.PERMISSION_MAX);

			XMLOutputter xmlOut = new XMLOutputter();
			xmlOut.output(oDoc, fos);
		}
		catch (Exception e)
		{
			log.info("synchronized void write(String filename) error");
		}
		finally
		{
			closeStream(fos);
		}

	}

	// checks every path segment below the root
	public boolean lastNoteIsExistByPath(String path)
	{
		// Returns false as soon as one segment below the root is missing; each step follows the
		// first child of that name. A path naming only the root yields true.
		boolean flag = true;
		try
		{
			String[] pathNameArray = parsePropertyName(path);
			Element rootElement = oDoc.getRootElement();
			for (int i = 0; i < pathNameArray.length && flag; i++)
			{
				rootElement = rootElement.getChild(pathNameArray[i]);
				if (rootElement == null)
				{
					flag = false;
				}
			}
		}
		catch (Exception e)
		{
			log.info("[query  whether or not lastly child node error ] node  path: " + path + "  failure: " + e.toString());
		}
		return flag;
	}

	/**
	 * True once a creation helper on this instance has written a new file, until setCreateFlag
	 * resets it.
	 */
	public boolean isCreateFlag()
	{
		return createFlag;
	}

	/**
	 * @param createFlag
	 *            the createFlag to set
	 */
	public void setCreateFlag(boolean createFlag)
	{
		this.createFlag = createFlag;
	}

	/**
	 * @return the isImportExport
	 */
	public boolean isImportExport()
	{
		// Reads the static flag, so the result is the same for every instance.
		return isImportExport;
	}

	/**
	 * @param isImportExport
	 *            the isImportExport to set
	 */
	public static void setImportExport(boolean isImportExport)
	{
		// Static: changes how all instances created afterwards resolve their paths in the
		// constructors and in createXML.
		XMLTool.isImportExport = isImportExport;
	}

	/**
	 * If the main XML file is missing but its "Temp.xml" sibling exists, renames the sibling to
	 * the main name. Accepts either name: "/d/book.xml" and "/d/bookTemp.xml" both give main
	 * "/d/book.xml" and temp "/d/bookTemp.xml".
	 */
	private synchronized void renameFile(String filePath)
	{

		// backup file name
		String backupfileName = "";

		if (filePath.lastIndexOf("Temp.") > -1)
		{
			backupfileName = filePath.substring(0, filePath.lastIndexOf("Temp."))
					+ "Temp.xml";
		}
		else
		{
			// A path with no dot makes lastIndexOf return -1 and substring throw; the calling
			// constructors catch that.
			backupfileName = filePath.substring(0, filePath.lastIndexOf("."))
					+ "Temp.xml";
		}

		String xmlName = filePath;
		if (filePath.lastIndexOf("Temp.xml") > -1)
		{
			xmlName = filePath.substring(0, filePath.lastIndexOf("Temp.xml"))
					+ ".xml";
		}

		File file = new File(xmlName);

		// An existing main file always wins; a temp file next to it is left in place and
		// overwritten by the next save.
		if (!file.exists())
		{
			file = new File(backupfileName);
			if (file.exists())
				file.renameTo(new File(xmlName));
		}

	}

	/***********************************************************************************************************
	 * createNewFiel method
	 * @param filePath
	 */
	public static void createNewFiel(String filePath)
	{

		// Writes this fixed template to filePath, replacing any existing file; parse or write
		// errors are only printed.
		String xmlTemplet = "<?xml version=\"1.0\" encoding=\"utf-8\"?><root seqid=\"0\"><total count=\"0\" /></root>";

		SAXBuilder builder = new SAXBuilder();

		Document doc = null;

		StringReader stringReader = new StringReader(xmlTemplet);

		XMLOutputter outputter;

		FileOutputStream out = null;

		try
		{
			doc = builder.build(stringReader);

			outputter = new XMLOutputter();

			out = new FileOutputStream(new File(filePath));
			Chmod.chmodFile(filePath, Chmod.PERMISSION_MAX);
			outputter.output(doc, out);
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
		finally
		{
			closeStream(out);
		}

	}
	
	/**
	 * Deletes the phonebook XML file and its "Temp" sibling under
	 * ParameterConfigServer.userdata_dir, logging each delete result. A missing file is skipped
	 * silently.
	 */
	public static void deleteTelHomeXMLFile()
	{
		try
		{
			
			// Separators are normalized through TextUtil so the directory prefix and the fixed
			// subpath join into one form.
			String filePath = TextUtil.replaceStr1(TextUtil.replaceStr1(ParameterConfigServer.userdata_dir + "userdata/phonebook/" + "SimPhoneBook.xml",
					"\\/", "/"), "\\", "/");
			Tools.logToControl("err", "****XMLTOOL*********path====" + filePath);
			File f = new File(filePath);
			if (f.exists())
			{
				boolean flag = f.delete();
				System.err
						.println("****XMLTOOL******************delete  telHomeXmlFile.xml:SimPhoneBook.xml*************returnfalg="
								+ flag);
				log.info("******XMLTOOL****************delete  telHomeXmlFile:SimPhoneBook.xml**************returnfalg="
						+ flag);
			}
			
			String telTempFilePath = TextUtil.replaceStr1(TextUtil.replaceStr1(ParameterConfigServer.userdata_dir + "/"
					+ "userdata/phonebook/" + "SimPhoneBookTemp.xml", "\\/", "/"), "\\", "/");
			File fTemp = new File(telTempFilePath);
			if(fTemp.exists())
			{
				boolean flag = fTemp.delete();
				System.err
						.println("*****XMLTOOL*****************delete  SimTelBookTemp.xml:SimPhoneBook.xml**************returnfalg="
								+ flag);
				log.info("*****XMLTOOL*****************delete  telHomeXmlFile:SimTelBookTemp.xml**************returnfalg="
						+ flag);
			}
		}
		catch (Exception e)
		{
			Tools.logToControl("err", "===XMLTOOL===========deleteTelHomeXMLFile=" + e.toString());
			log.info("=====XMLTOOL=========deleteTelHomeXMLFile=" + e.toString());
		}
	}

	// query nodes by xpath
	public List getNode(String xpath)
	{		
		// Returns the raw list of nodes the XPath selects, or null when the expression fails, so
		// callers must check for null.
		List nodeList=null;
		try
		{
			nodeList =XPath.newInstance(xpath).selectNodes(oDoc);				
		}
		catch (Exception e)
		{
			log.error("[read node Text value error] node  path: " + xpath + "  failure: " + e.toString());
		}
		return nodeList;
	}
	
	
	/****************************************************************************
	 * return Document by byte array
	 * @param bb
	 * @return
	 */
	public Document buildByByteArray(byte[] bb)
	{
		// Parses XML from bytes into oDoc. Errors are logged and printed, and the previously
		// loaded document (or null) is returned.
		Document doc = null;

		SAXBuilder sb = new SAXBuilder();

		try
		{
			// external entities are not resolved
			sb.setFeature("http://xml.org/sax/features/external-general-entities", false);
			sb.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

			doc = sb.build(new ByteArrayInputStream(bb));

			if (doc == null)
			{
				throw new Exception("read xml byte array error :[" + filePath + "]");
			}

			// The parsed document replaces oDoc; filePath is untouched, so saving still targets
			// whatever file was set before.
			oDoc = doc;

		}
		catch (Exception e)
		{
			e.printStackTrace();
			log.error("[read xml byte array error] failure: " + e.toString());
		}
		return oDoc;
	}
	
	/**
	 * Loads the document from bytes without any file; filePath stays null, so it must be set
	 * before saveFile is called.
	 */
	public XMLTool(byte[] bb) throws Exception
	{

		try
		{
			// buildByByteArray catches its own parse errors, so malformed bytes leave oDoc null
			// rather than reaching this catch.
			this.buildByByteArray(bb);
		}
		catch (Exception e)
		{
			log.error(e.toString());
			throw new Exception(e.toString());
		}

	}
	
	/**
	 * Parses content as XML and writes it to filePath in compact UTF-8 format. Errors are only
	 * printed.
	 */
	public static void createNewFile(String filePath,String content)
	{
		SAXBuilder builder = new SAXBuilder();

		Document doc = null;

		StringReader stringReader = new StringReader(content);

		XMLOutputter outputter;
		
		FileOutputStreamExt out = null;
		try
		{
			// external entities are not resolved
			builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

			// Parsing happens before the output file is opened, so malformed content leaves any
			// existing file untouched.
			doc = builder.build(stringReader);

			Format format = Format.getCompactFormat();

			format.setEncoding("UTF-8");

			outputter = new XMLOutputter(format);

			// The output stream is opened only after parsing succeeds; it truncates any existing
			// file.
			out = new FileOutputStreamExt(new File(filePath));
			Chmod.chmodFile(filePath, Chmod.PERMISSION_MAX);
			outputter.output(doc, out);
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
		finally
		{
			closeStream(out);
		}

	}
	
	
	/**
	 * The in-memory document that every query and mutation works on; it is replaced by each
	 * successful build.
	 */
	private Document oDoc = null;

	/**
	 * Target of saveFile and the base for its temp name; public, so callers can repoint it, for
	 * example after loading from bytes.
	 */
	public String filePath = null;

	/**
	 * Shared by all instances; see setImportExport.
	 */
	private static boolean isImportExport = false;

	/**
	 * Set only by the creation helpers when they write a new file.
	 */
	private boolean createFlag = false;

	public static Object readSMSLock = new Object();

	public static boolean updateFileFlag = true;
	private static LogConfig log = Log.getLog(XMLTool.class);
	/**
	 * Returned by getXmlTool when non-null.
	 */
	private static XMLTool xmlComm = null;

}
