package com.peldavia.phonepad.business.update.tool;

import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.Tools;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipBean {
	/** 日志对象 */
	private static LogConfig log = Log.getLog(ZipBean.class);
	/**
	 * 压缩文件
	 * 
	 * @param zipFileName 压缩文件完整名称
	 * @param inputFile 待压缩的文件完整名称
	 * @throws Exception
	 */
	public void zip(String zipFileName, String inputFile) throws Exception {
		log.info("zip(String zipFileName, String inputFile)");
		zip(zipFileName, new File(inputFile));
	}

	/**
	 * 压缩文件
	 * 
	 * @param zipFileName 压缩文件完整名称
	 * @param inputFile 待压缩的文件对象
	 * @throws Exception
	 */
	public void zip(String zipFileName, File inputFile) throws Exception {
		log.info("zip(String zipFileName, File inputFile)");
		ZipOutputStream out = new ZipOutputStream(
				new FileOutputStream(zipFileName));
		try {
			// With an empty base, a directory becomes the entry "/" and its children "/name", so every
			// entry name starts with a slash; a single file is stored under its own name.
			zip(out, inputFile, inputFile.isDirectory() ? "" : inputFile.getName());
			Tools.logToControl("err", "zip done");
		} finally {
			out.close();
		}
	}

	/**
	 * 解压缩文件
	 * 
	 * @param zipFileName 压缩文件完整名称
	 * @param outputDirectory 解压输出目录
	 * @throws Exception
	 */
	public void unzip(String zipFileName, String outputDirectory)
			throws Exception {
		log.info("unzip(String zipFileName, String outputDirectory)");
		ZipInputStream in = new ZipInputStream(new FileInputStream(zipFileName));
		try {
		ZipEntry z = null;
		while ((z = in.getNextEntry()) != null) {
			Tools.logToControl("info", "unziping " + z.getName());
			if (z.isDirectory()) {
				String name = z.getName();
				// Directory entry names end with "/". The slash is stripped before the folder is
				// created.
				name = name.substring(0, name.length() - 1);
				// The check runs before anything is written. An entry whose canonical path leaves
				// the output directory aborts the whole unzip with an IOException.
				checkEntryName(outputDirectory, name);
				// The name is appended by plain concatenation, so outputDirectory needs a trailing
				// separator for entries to land inside it.
				File f = new File(outputDirectory + name);
				// mkdir creates one level only. A parent directory must appear earlier in the
				// archive than its children.
				f.mkdir();
				Tools.logToControl("info", "mkdir " + File.separator + name);
			} else {
				checkEntryName(outputDirectory, z.getName());
				File f = new File(outputDirectory + z.getName());
				f.createNewFile();
				FileOutputStream out = new FileOutputStream(f);
				try {
					int b;
					byte[] by = new byte[1024 * 4];
					while ((b = in.read(by, 0, 1024 * 4)) != -1) {
						out.write(by, 0, b);
					}
				} finally {
					out.close();
				}
			}
		}
		} finally {
			in.close();
		}
	}

	/**
	 * Canonical paths resolve ".." and links before comparing. The separator appended to the
	 * prefix keeps a sibling such as "/out2" from passing as being inside "/out".
	 */
	private static void checkEntryName(String outputDirectory, String name)
			throws IOException {
		File base = new File(outputDirectory).getCanonicalFile();
		String basePath = base.getPath();
		String targetPath = new File(base, name).getCanonicalPath();
		String prefix = basePath.endsWith(File.separator) ? basePath
				: basePath + File.separator;
		if (!targetPath.equals(basePath) && !targetPath.startsWith(prefix)) {
			throw new IOException("Zip entry outside of output directory: "
					+ name);
		}
	}

	/**
	 * 解压GZ文件
	 * 
	 * @param gzipFileName GZ文件完整名称
	 * @param outputFile 解压后输出的文件
	 * @throws Exception
	 */
	public void ungzip(String gzipFileName, String outputFile)
			throws Exception {
		log.info("ungzip(String gzipFileName, String outputDirectory)");
		// Here outputFile is the target file path itself, not a folder.
		OutputStream out = new FileOutputStream(new File(outputFile));
		FileInputStream fin = null;
		try {
			fin = new FileInputStream(gzipFileName);
			GZIPInputStream gzin = new GZIPInputStream(fin);
			int len;
			byte[] buf = new byte[1024 * 4];
			while ((len = gzin.read(buf, 0, 1024 * 4)) != -1) {
				out.write(buf, 0, len);
			}
			gzin.close();
		} finally {
			try {
				if (fin != null) {
					fin.close();
				}
			} finally {
				out.close();
			}
		}

	}

	/**
	 * 按照原路径的类型就行压缩。若原路径是一个文件则压缩一个文件入压缩包。 否则扫描下面所有的文件的路径，使用递归算法进行压缩。
	 * 
	 * @param out
	 *            Zip抽象输出流
	 * @param f
	 *            待压缩的文件或文件夹
	 * 
	 * @param base
	 *            文件或文件夹的路径
	 * 
	 * @throws Exception
	 */
	public void zip(ZipOutputStream out, File f, String base) throws Exception {
		log.info("zip(ZipOutputStream out, File f, String base)");
		if (f.isDirectory()) {
			File[] fl = f.listFiles();
			// Directory entries carry a trailing "/", which unzip relies on to recognise them.
			out.putNextEntry(new ZipEntry(base + "/"));
			base = base + "/";
			for (int i = 0; i < fl.length; i++) {
				zip(out, fl[i], base + fl[i].getName());
			}
		} else {
			out.putNextEntry(new ZipEntry(base));
			FileInputStream in = new FileInputStream(f);
			try {
				int b;
				while ((b = in.read()) != -1) {
					out.write(b);
				}
			} finally {
				in.close();
			}
		}
	}
	public static void main(String[] args) {
		try {
			ZipBean book = new ZipBean();
			book.zip("c:\\test.zip", "c:\\test");
			book.unzip("c:\\test.zip", "c:\\test2");
		} catch (Exception ex) {
			ex.printStackTrace(System.out);
		}
	}
}
