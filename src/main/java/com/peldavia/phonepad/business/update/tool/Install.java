/*
 * Runs each update job named on the command line and reports the result through the exit code: 0
 * when every job succeeds, and 1 as soon as one returns false or throws. Only full updates of type
 * "2" do any work. Each launches the UpdateWizard program inside a .app bundle named after the
 * update file, and succeeds when that program prints the exact finish line.
 */
package com.peldavia.phonepad.business.update.tool;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

public class Install {
	private boolean execUpdate(String s) throws Exception {
		// For example, "2,/tmp/,x,pkg.zip" gives the update file /tmp/pkg.zip. A record with too
		// few fields throws, and main turns that into exit code 1.
		String[] strParams = s.trim().split(",");
		String type = strParams[0];
		String dir = strParams[1];
		String file = strParams[2];
		if("2".equals(type)){		//全量
			String allFile = dir+strParams[3];
			return execfullUpdate(allFile);
		}
		return false;
	}
	private boolean execfullUpdate(String allUpdateFile) throws Exception{
		// Replaces the last four characters with ".app", so /tmp/pkg.zip maps to /tmp/pkg.app.
		String appName = allUpdateFile.substring(0,allUpdateFile.length()-4)+".app";
		File appFile = new File(appName);
		if(!appFile.exists()) throw new Exception();
		if(appFile.isDirectory()){
			String wizard = appName+"/Contents/MacOS/UpdateWizard";
			File wizardFile = new File(wizard);
			if(!wizardFile.exists()) throw new Exception();
			String cmd[] = { wizard };

			Runtime r = Runtime.getRuntime();
			Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.INHERIT).start();
			BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
			String str = null;
			boolean isWordSuccess = false;
			try {
				// Stdout is read to its end before waitFor, and stderr goes to this process's own
				// stderr, so the child's output does not pile up unread.
				while ((str = in.readLine()) != null) {
					Thread.sleep(100);
					if("Download Programs finished!".equals(str))
						isWordSuccess = true;
				}
				p.waitFor();
			} finally {
				in.close();
				p.getOutputStream().close();
			}
			return isWordSuccess;
		}
		return false;
	}
	public static void main(String[] args) {
		Install ins = new Install();
		try {
			for (int i = 0; i < args.length; i++) {
				if(!ins.execUpdate(args[i]))
					throw new Exception();
			}
		}catch(Exception ex){
			System.exit(1);
		}
		System.exit(0);
	}
}
