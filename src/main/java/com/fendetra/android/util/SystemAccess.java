/*
 * Collects writable storage mount points by reading a mount table file and keeping lines that
 * contain two markers. The primary external storage directory is added when its state matches a
 * stored value. findExternalStoragePath then picks one of these paths other than the primary
 * external directory. readFileBytes and runSystemCommand gather raw bytes from a file or from a
 * process's standard output. The path, markers and state value come from literals, decoded once at
 * class load.
 */
package com.fendetra.android.util;

import android.os.Environment;

import com.fendetra.exception.USToolkitException;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashSet;

public class SystemAccess {
	/**
	 * Indexes: 0 is compared with a line's field 1, 1 marks the preferred point, 2 is the file
	 * read, 3 is the expected storage state, and 4 and 5 must both appear in a kept line.
	 */
	private static final String[] literals = new String[] {  decode(""),  decode(""), 
	                                                         decode(""), decode(""), 
														     decode(""), decode("")};
	
	/**
	 * The values are distinct bits, so they can be ORed: READ | WRITE is 3.
	 */
	public static final int SA_PERMISSION_READ = 1;
	public static final int SA_PERMISSION_WRITE = 2;
	public static final int SA_PERMISSION_EXCUTE = 4;
	public static final int SA_PERMISSION_DELETE = 8;
	
	/**
	 * XORs each character with a key that repeats every five positions; applying it twice restores
	 * the input.
	 */
	private static String decode(String source) {
		char[] chars = source.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int k = i % 5;
			chars[i] = (char) (chars[i] ^ (k == 0 ? 112 : k == 1 ? 89 : k == 2 ? 13 : k == 3 ? 72 : 40));
		}
		return new String(chars).intern();
	}
	
	@Deprecated
	private static HashSet<String> parseMountPoints(String source) {
		HashSet<String> out = new HashSet<String>();
		final boolean flag = (FileUtil.flag != 0);
		
		// Kept lines may still yield null from pickWritablePath; findStoragePaths removes it.
		String[] lines = source.split("\n");
		int i = 0;
		if (flag || i < lines.length) {
			do {
				String line = lines[i];
				
				if(line.contains(literals[4]) && line.contains(literals[5])) {
					out.add(pickWritablePath(line));
				}
			} while (++i < lines.length);
		}
		
		return out;
	}

	/**
	 * device, mount point and attribute parsing and checking
	 * */	
	private static String pickWritablePath(String line) {
		String[] parts = line.split(" ");
		
		// Field 2 is tried when field 1 equals literals[0] ignoring case, and field 1 otherwise;
		// each is returned only if it exists and is readable and writable.
		if(parts[2].startsWith("") && parts[1].compareToIgnoreCase(literals[0]) ==0)
		{
			File file = new File(parts[2]);
			if(file.exists() && file.canRead() && file.canWrite()) return parts[2];
		}
		
		if(parts[1].startsWith("")) {
			File file = new File(parts[1]);
			if(file.exists() && file.canRead() && file.canWrite()) return parts[1];
		}

	    return null;
	}
	
	/**
	 * read bytes
	 * @param path
	 * 
	 * @return bytes
	 * */
	private static byte[] readFileBytes(String path) throws Exception {
		
		byte[] out = null;
		boolean flag = (FileUtil.flag != 0);
		
		File file = new File(path);
		// A null here makes new String(bytes) in findStoragePaths throw, which its catch handles,
		// so that file adds no points.
		if ( !file.exists() || !file.canRead()) return null;
			
		DataInputStream in = new DataInputStream(new FileInputStream(file));
		
		byte[] buffer = new byte[1024];
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		
		if (flag) bout.write(buffer);
		int read;
		// Reads 1024-byte chunks until end of file; finally closes the stream even if a read
		// fails.
		try {
			while ((read = in.read(buffer)) > -1)
				bout.write(buffer, 0, read);
		} finally {
			in.close();
		}
		
		out = bout.toByteArray();
		return out;
	}
	
	public static String findExternalStoragePath() {
		String out = null;
		final boolean flag = FileUtil.flag != 0;
		
		HashSet<String> paths = new HashSet<String>();
		String[] paths2 = findStoragePaths();
		final int length = paths2.length;
		int i = 0;
		if (flag || i < length) {
			do {
				String path = paths2[i];
				// Drops the primary external storage directory while flag is zero.
				if ( path.compareTo( Environment.getExternalStorageDirectory().getAbsolutePath()) != 0 || flag )
					paths.add(path);
			} while (++i < length);
		}
		
		if ( paths.isEmpty()) return null;
		// HashSet order is unspecified, so which path is returned is not fixed when several
		// remain.
		out = (String)paths.toArray()[0];
		
		return out;
	}
	
	/**
	 * collects readable and writable storage paths
	 * 
	 * */ 
	public static String[] findStoragePaths() {
		HashSet<String> points = new HashSet<String>();
		
		try {
			byte[] bytes = readFileBytes(literals[2]);
			points.addAll(parseMountPoints(new String(bytes)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		points.remove(null);
		
		String prefered = null;
		for (String point : points) {
			if (point == null) continue;
			// The last match in iteration order becomes the preferred point.
			if (point.contains(literals[1])) prefered = point;
		}
		
		/* So remove prefered one */
		if (prefered != null) points.remove(prefered);
		String state = Environment.getExternalStorageState();
		// The primary directory is added only when the storage state equals literals[3].
		if ( state.compareTo(literals[3]) == 0 ) {
			points.add( Environment.getExternalStorageDirectory().getAbsolutePath() );
		}
		
		return points.toArray(new String[0]);
	}
	
	public static byte[] runSystemCommand(String cmd) throws Exception {
		final boolean flag = FileUtil.flag != 0;
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		
		// cmd becomes a single program name, so spaces in it are not split into arguments;
		// standard error is not read.
		ProcessBuilder pb = new ProcessBuilder(cmd);
		Process pr = pb.start();
		
		InputStream in = pr.getInputStream();
		byte buffer[] = new byte[1024];
		if (flag) {
			USToolkitException.flag = !USToolkitException.flag;
			bout.write(buffer);
		}
		int read;
		while ((read = in.read(buffer)) != -1)
			bout.write(buffer, 0, read);
		// the output is read to its end before waiting, so a command can't block on a full pipe
		pr.waitFor();
		
		// destroy runs only after waitFor has returned.
		pr.destroy();
		in.close();
		bout.close();
		
		return bout.toByteArray();
	}
}
