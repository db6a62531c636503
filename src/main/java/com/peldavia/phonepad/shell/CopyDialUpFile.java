/*
 * Copies a named file from the backup folder under XMLTool's class path into the lib folder under
 * that same path. It does this by running the external cp command, waiting for it to finish and
 * turning a non-zero exit status into an exception.
 */
package com.peldavia.phonepad.shell;

import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.XMLTool;

/**
 * 拷贝备份目录下的文件到默认拨号目录
 */
public class CopyDialUpFile {
	
	public static synchronized void copyFile(String dial_up_file_name) throws Exception{
		XMLTool.setImportExport(true);
		String fromPath = XMLTool.getClassPath() + "/backup/" + dial_up_file_name;
		fromPath = TextUtil.replaceStr1(fromPath,"\\/","/");
		fromPath = TextUtil.replaceStr1(fromPath,"\\","/");
		String toPath = XMLTool.getClassPath() + "/lib/";
		toPath = TextUtil.replaceStr1(toPath,"\\/","/");
		toPath = TextUtil.replaceStr1(toPath,"\\","/");
		// The command is a single string, so exec splits it on whitespace into cp, the source path
		// and the target path.
		String  cStr = "cp " + fromPath  + " " + toPath ;
		int result = -1;
        Process proc = Runtime.getRuntime().exec(cStr);
        //线程等待
        try {
            result = proc.waitFor();
        } finally {
            proc.getInputStream().close();
            proc.getOutputStream().close();
            proc.getErrorStream().close();
        }
        if (result != 0) {
            throw new Exception("cp exited with status " + result + ": " + cStr);
        }
	}
}
