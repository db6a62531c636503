/*
 * Supplies the file chooser's icons and background painter. The constructor builds an icon folder
 * path under the class path at configure/images/SkinPlugin/icon and turns its separators into
 * forward slashes. It then loads seven PNG icons through Tools.pictureLevelRetroflexion. getIcon
 * maps Synth icon keys to those icons and passes any other key to the parent style. The painter is
 * created on the first getPainter call and reused after that.
 */
package com.peldavia.phonepad.gui.ui.skin.style;

import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthPainter;

public class FileChooserSynthStyle extends DefaultSynthStyle {
	SynthPainter painter = null;
	String resPath ="";
	ImageIcon closedFolder = null;
	ImageIcon computer = null;
	ImageIcon file = null;
	ImageIcon hardDrive = null;
	ImageIcon newFolder = null;
	ImageIcon upLevel = null;
	ImageIcon desktop = null;

	public FileChooserSynthStyle(){
		XMLTool.setImportExport( true );
		XMLTool tool = null;
		new XMLTool();
		resPath = XMLTool.getClassPath()+"/configure/images/SkinPlugin/icon/";
		// normalise path separators
		resPath = TextUtil.replaceStr1( resPath, "\\/", "/" );
		// The first pass collapses a backslash followed by a slash into a single slash. The second
		// pass then turns any remaining backslash into a slash without leaving a doubled
		// separator.
		resPath = TextUtil.replaceStr1( resPath, "\\", "/" );
		closedFolder = Tools.pictureLevelRetroflexion( resPath+"ClosedFolder.png" );
		computer = Tools.pictureLevelRetroflexion( resPath+"Computer.png" );
		file = Tools.pictureLevelRetroflexion( resPath+"File.png" );
		hardDrive = Tools.pictureLevelRetroflexion( resPath+"HardDrive.png" );
		newFolder = Tools.pictureLevelRetroflexion( resPath+"NewFolder.png" );
		upLevel = Tools.pictureLevelRetroflexion( resPath+"Uplevel.png" );
		desktop = Tools.pictureLevelRetroflexion( resPath+"Desktop.png" );
	}
	@Override
	public SynthPainter getPainter( SynthContext context )
	{
		// Created lazily once and shared by every component that uses this style.
		if( painter == null )
			painter = new FilePainterPainter();
		return painter;
	}
	@Override
	public Icon getIcon( SynthContext context, Object type )
	{
		// Keys are compared through toString and ignore case, so "fileview.fileicon" also matches;
		// a null key would throw here.
		if( type.toString().equalsIgnoreCase("FileView.computerIcon") )
			return computer;
		else if( type.toString().equalsIgnoreCase("FileView.directoryIcon") )
			return closedFolder;
		else if( type.toString().equalsIgnoreCase("FileView.fileIcon") )
			return file;
		else if( type.toString().equalsIgnoreCase("FileView.hardDriveIcon") )
			return hardDrive;
		else if( type.toString().equalsIgnoreCase("FileChooser.newFolderIcon") )
			return newFolder;
		else if( type.toString().equalsIgnoreCase("FileChooser.upFolderIcon") )
			return upLevel;
		else if( type.toString().equalsIgnoreCase("FileChooser.homeFolderIcon") )
			return desktop;
		// Any unmatched key is resolved by the parent style.
		return super.getIcon(context, type);
	}
}
