package com.common.framework.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * 安装标识：首次调用时生成随机 UUID 存入应用 files 目录，之后读取该文件
 */
public class Installation {
    private static final String FILE_NAME = "INSTALLATION";
    private static String sId;

    public static synchronized String getUuid(Context context) {
        if (sId == null) {
            File file = new File(context.getFilesDir(), FILE_NAME);
            try {
                if (!file.exists()) {
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        out.write(UUID.randomUUID().toString().getBytes("UTF-8"));
                    } finally {
                        out.close();
                    }
                }
                sId = StringUtil.inputStreamToString(new FileInputStream(file), "UTF-8");
            } catch (IOException e) {
                e.printStackTrace();
                return "";
            }
        }
        return sId;
    }
}
