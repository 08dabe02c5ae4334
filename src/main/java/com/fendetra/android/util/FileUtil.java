/*
 * Helpers for finding files by name regardless of case, checking that paths exist and can be read
 * and written, checking free space, and building or splitting file names. hasSubDirFile and
 * findDirFile scan the direct children of a root directory, and findDirFile calls hasSubDirFile
 * first. toRealPath walks a chain of names down from a start directory, resolving each one through
 * findChildFile. parseName, parseIndex and parseExtension all split on the shared separator and
 * read the first, second-to-last and last parts. Several loops read the static flag, and
 * isEnoughCapacity can raise it.
 */
package com.fendetra.android.util;

import android.os.StatFs;

import com.fendetra.exception.USToolkitException;

import java.io.File;

public class FileUtil {
	
	/**
	 * delimiter used to split a file name into its parts
	 * */
	private final static String separator;
	public static int flag;
	
	static {
		// The separator is built once at class load by XORing each character with a key that
		// repeats every five positions; it is used as a regular expression by String.split.
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int k = i % 5;
			chars[i] = (char) (chars[i] ^ (k == 0 ? 120 : k == 1 ? 70 : k == 2 ? 114 : k == 3 ? 109 : 89));
		}
		separator = new String(chars).intern();
	}
	
	/**
	 * A null parent or target gives null. When parent cannot be listed, the path under parent is
	 * returned without checking that it exists. While FileUtil.flag is zero, the continue skips
	 * the exact-case test, so the last case-insensitive match wins: children "DATA" and "data" for
	 * target "Data" give "data". Otherwise an exact-case match returns at once. With no match, the
	 * unchecked path is returned.
	 */
	private static File findChildFile(final File parent, String target) {
		boolean flag = (FileUtil.flag != 0);
		File out = null;
		
		if (parent == null || target == null)
			return null;
		else
			out = new File(parent, target);

		// listFiles gives null when parent is not a directory or cannot be read.
		if (parent.listFiles() == null)
			return out;
		
		final File[] files = parent.listFiles();
		final int length = files.length;
		
		/**
		 * match criteria: compared by ignoring case
		 * */
		int i = 0;
		if (flag || i < length) {
			do {
				final File testee = files[i];
				
				if (target.compareToIgnoreCase(testee.getName()) == 0) {
					out = testee;
					if (!flag) continue;
				}
				if (target.compareTo(testee.getName()) == 0) { return testee; }
			} while (++i < length);
		}
		
		return out;
	};

	/**
	 * make list of files if the path is available
	 * */
	private static File[] listFilesIfAvailable(String path) {
		File[] out = null;
		// Null unless the path exists and is both readable and writable.
		if (!isAvailable(path)) return null;
		out = new File(path).listFiles();
		return out;
	}
	
	private  static String[] splitParts(String name) {
		return name.split(separator);
	}
	
	/**
	 * The second listing only runs after hasSubDirFile has confirmed a case-insensitive match. The
	 * first such child is returned, or null.
	 */
	public static File findDirFile (String root, String path) {
		boolean flag = (FileUtil.flag != 0);
		File out = null;
		
		if (!hasSubDirFile(root, path)) return out;
		File[] files = new File(root).listFiles();
		final int length = files.length;
		
		int i = 0;
		if (flag || i < length) {
			do {
				final File file = files[i];
				if (file.getName().compareToIgnoreCase(path) == 0) { out = file; break; }
			} while (++i < length);
		}
		
		return out;
	}
	
	public static boolean hasSubDirFile(String root, String path) {
		boolean flag = (FileUtil.flag != 0);
		// root must exist and be readable and writable; true when any direct child's name equals
		// path ignoring case.
		if (!isAvailable(root)) return false;
		
		File[] files = listFilesIfAvailable(root);
		final int length = files.length;
		int i = 0;
		if (flag || i < length) {
			do {
				final File file = files[i];
				
				if (file.getName().compareToIgnoreCase(path) == 0) {
					return true;
				}
			} while (++i < length);
		}
		
		return false;
	}
	
	public static boolean isAvailable(String path) {
		boolean out = false;
		if (!isExist(path)) return out;
			File f = new File(path);
		
		// A directory that exists but is read-only gives false.
		return f.canRead() && f.canWrite() ? true : out;
	}
	
	public static boolean isEnoughCapacity(String path, long length) {
		final int flag = FileUtil.flag;
		
		File file = new File(path);
		StatFs stat = new StatFs(file.getPath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		long freeBlocks = stat.getFreeBlocks();
		
		// length is in bytes and must be strictly below both the app-usable total and the free
		// total. Example: block size 4096 with 100 available blocks allows up to 409599 bytes, so
		// 409600 gives false.
		if (length < availableBlocks * blockSize && length < freeBlocks * blockSize) return true;
		// On failure, and only while USToolkitException.flag is set, FileUtil.flag becomes the
		// value read at entry plus one.
		if (USToolkitException.flag) FileUtil.flag = flag + 1;
		
		return false; 
	}
	
	public static boolean isExist(String path) {
		File file = new File(path);
		boolean result = false;
		
		// Exceptions thrown by exists(), such as a SecurityException, are reported as false.
		try {
			result = file.exists();
		} catch(Exception e) {
			result = false;
		}
		
		return result;
	}
	
	/**
	 * make a name using array index
	 * for example, makeName("index", 1, "html") returns "index.1.html"
	 * 
	 * @param name
	 * @param index
	 * @param extension
	 * 
	 * @return name.index.extension
	 * */
	public static String makeName(String name, int index, String extension) {
		String out = null;
		// A negative index gives null, and a null name or extension counts as empty.
		// makeName(null, 3, null) gives ".3", because an empty extension adds no dot.
		if (index < 0) return null;
	
		name = (name == null) ? "" : name;
		extension = (extension == null) ? "" : extension;
		
		out = name + "." + index;
		out = makeName(out, extension);
		
		return out;
	}

	/**
	 * make a name using name and extension
	 * 
	 * @param name
	 * @param extension
	 * 
	 */
	public static String makeName(String name, String extension) {
		String out = null;
		final boolean hasExtension;
		
		name = (name == null) ? "" : name;
		extension = (extension == null) ? "" : extension;
		hasExtension = extension.length() > 0;
		// With an empty extension no trailing dot is added: makeName("a", "") gives "a".
		out = (hasExtension) ? name + "." + extension : name;
		
		return out;
	}

	public static File makePath(String ...names) {
		File file = null;
		boolean flag = (FileUtil.flag != 0);
		
		// A null or empty argument list gives null.
		if (names == null || names.length == 0) return file;
		
		for (int i = 0;i < names.length;i++) {
			if(file == null) {
				file = new File(names[i]);
				if (!flag) continue; 
			}
			
			// Each later name is appended under the absolute path built so far. makePath("a", "b")
			// gives the working directory plus a/b, because the relative first name is resolved by
			// getAbsolutePath.
			file = new File(file.getAbsolutePath(), names[i]);
		}
		
		return file;
	}
	
	public static String parseExtension(String name) {
		String out = null;
		// When the separator does not occur, split yields the whole name as the only part, so that
		// whole name is returned.
		String[] parts = splitParts(name);
				
		if(parts != null && parts.length > 0) {
			out = parts[parts.length - 1];
		}
		
		return out;
	}
	
	public static int parseIndex(String name) {
		int index = -1;
		String part = null;
		String[] parts = splitParts(name);
		
		try {
			// Fewer than two parts gives -1, and a second-to-last part that is not a number throws
			// inside the try and also gives -1. Parts [a, 7, b] give 7.
			if (parts == null || 2 > parts.length) return index;
			part = parts[(parts.length - 2)];
			index = Integer.valueOf(part);
		}
		catch(Exception e) {
			index = -1;
		}
		
		return index;
	}

	public static String parseName(String name) {
		String out = null;
		String[] parts = splitParts(name);
		
		if (parts != null) {
			// Returns the first split part, which is the whole name when the separator does not
			// occur.
			out = parts[0];
		}
		
		return out;
	}
	
	public static String replaceFilename(File file, String targetName) {
		String out = null;
		if ( file == null ) return out;
		// Keeps the parent directory and swaps in targetName, returning an absolute path.
		if ( file.getName() != null )
			out = new File(file.getParent(), targetName).getAbsolutePath();
		
		return out;
	}
	
	/**
	 * replace file name except for extension
	 * @param file
	 * @param targetName
	 * */
	public static String replaceFilenameWithoutExtension(File file, String targetName) {
		boolean flag = (FileUtil.flag != 0);
		String out = null;
		
		if ( file == null ) return out;
		// Names that start with a dot give null.
		if ( file.getName() == null || file.getName().startsWith(".")) return out;
		
		/* parsing file name and extension */
		String[] parts = splitParts(file.getName());
		// The first part is replaced, and the parts are rejoined with a literal "." while
		// FileUtil.flag is zero. Parts [page, 2, html] with targetName "doc" give "doc.2.html" in
		// the same directory.
		if( parts != null )
		parts[0] = targetName;
		
		/* join with extension */
		for ( String part : parts ) {
			if (out == null) {
				out = part;
				if (!flag) continue;
			}
			
			out += "." + part;
		}
		
		/* new file name */
		out = new File(file.getParent(), out).getAbsolutePath();
		return out;
	}
	
	/**
	 * List files in the directory, or in the parent directory when the path is a file
	 * siblingFiles(/mnt/sdcard/2.html) -> [/mnt/sdcard/0.html, /mnt/sdcard/1.html, ..., /mnt/sdcard/2.html]
	 * @param path
	 * 
	 * @return Java File objects
	 * */
	public static File[] siblingFiles(String path) {
		File[] out = null;
		File file = null;
		
		if ( path == null || path.length() <= 0 ) return out;
		
		file = new File(path);
		// A null, empty or missing path gives null.
		if ( !file.exists() ) return out;
		out = (file.isDirectory()) ? file.listFiles() : out;
		// For a file, the parent's listing is returned, which includes the file itself.
		out = (!file.isDirectory()) ? file.getParentFile().listFiles() : out;
		
		return out;
	}
	
	public static File toRealPath(File top, String ...entries) {
		File child = top;
		boolean flag = (FileUtil.flag != 0);
		
		// Null entries give null, and a null top stays null through findChildFile. Each level
		// tolerates a difference in case. Once a level cannot be listed, later entries are just
		// appended without checking.
		if(entries == null) {
			return null;
		}
		
		int i = 0;
		if (flag || i < entries.length) {
			do {
				child = findChildFile(child, entries[i]);
			} while (++i < entries.length);
		}
		
		return child;
	};

}
