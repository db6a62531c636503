package com.peldavia.phonepad.common.util;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

import sun.nio.ch.FileChannelImpl;

/**
 * The overload takes a FileInputStream as owner even on this output stream; the inherited
 * no-argument getChannel is left unchanged.
 */
public class FileOutputStreamExt extends FileOutputStream {

	public FileOutputStreamExt(File file) throws FileNotFoundException {
		super(file);
	} 
	   // opens a read/write channel on the given descriptor, owned by the given stream
	   public FileChannel getChannel(final FileInputStream fis, FileDescriptor fd) { 
		   FileInputStream fis1 = fis; 
	        return FileChannelImpl.open(fd, null, true, true, false, fis); 
	   }

}
