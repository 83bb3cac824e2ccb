/*
 * Reads and writes whole text files in the app's private storage as UTF-8, and lists the plain
 * files in a directory. Both file methods swallow errors: reading returns an empty string and
 * writing returns false, so callers learn of a failure only through the return value. Each stream
 * is closed in finally, whether or not the body threw.
 */
package com.common.framework.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {
    private static final String TAG = "FileUtils";
    private static final String ENCODING = "UTF-8";

    /**
     * 读取应用私有目录下的文件内容
     *
     * @param fileName 文件名
     * @return 文件内容，读取失败时返回空字符串
     */
    public static String readFileData(Context context, String fileName) {
        String result = "";
        FileInputStream in = null;
        try {
            in = context.openFileInput(fileName);
            // 获取文件长度
            int length = in.available();
            byte[] buffer = new byte[length];
            in.read(buffer);
            result = new String(buffer, ENCODING);
        } catch (FileNotFoundException e) {
            // A missing file only logs a warning, and result stays the empty string.
            AspLog.w(TAG, fileName + " open failed: no such file");
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }


    /**
     * 写入文件
     *
     * @param fileName 文件名
     * @param data     文件数据
     * @return 是否写入成功
     */
    public static boolean writeFileData(Context context, String fileName, String data) {
        boolean result = false;
        FileOutputStream outputStream = null;
        try {
            // MODE_PRIVATE replaces any existing content of the file rather than appending to it.
            outputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            // 数据写入文件
            byte[] bytes = data.getBytes(ENCODING);
            outputStream.write(bytes);
            // This is set only after write returns, so any exception, including one from a null
            // data, leaves the result false.
            result = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != outputStream) {
                try {
                    // 关闭输出流
                    outputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }


    /**
     * 获取该目录下的所有文件（不含子目录）
     *
     * @param dirPath 目录路径
     * @return 文件列表
     */
    public static List<File> getFileList(String dirPath) {
        List<File> fileList = new ArrayList<>();
        File dir = new File(dirPath);
        // listFiles returns null when the path is not a directory or cannot be read; that case
        // yields an empty list, so the method never returns null.
        File[] files = dir.listFiles();
        if (files == null) {
            return fileList;
        }
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            // Only regular files are kept. Subdirectories are skipped, not descended into, and the
            // order follows listFiles.
            if (file.isFile()) {
                fileList.add(file);
            }
        }
        return fileList;
    }
}
