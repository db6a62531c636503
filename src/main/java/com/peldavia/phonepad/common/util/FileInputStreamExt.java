package com.peldavia.phonepad.common.util;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.nio.channels.FileChannel;

import sun.nio.ch.FileChannelImpl;

/**
 * Adds a getChannel overload taking a descriptor and owner stream; the inherited no-argument
 * getChannel still returns this stream's own channel.
 */
public class FileInputStreamExt extends FileInputStream {

	public FileInputStreamExt(File file) throws FileNotFoundException {
		super(file);
	} 
	   // opens a read/write channel on the given descriptor, owned by the given stream
	   public FileChannel getChannel(final FileInputStream fis, FileDescriptor fd) { 
		   FileInputStream fis1 = fis; 
	        return FileChannelImpl.open(fd, null, true, true, false, fis); 
	   }

}
