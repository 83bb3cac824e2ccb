/*
 * Returns a random ID for each install, cached in sId after the first successful read or write of
 * the INSTALLATION file.
 */
package com.common.framework.util;

import android.content.Context;

import java.util.UUID;

/**
 * 安装标识：首次调用时生成随机 UUID 存入应用 files 目录，之后读取该文件
 */
public class Installation {
    private static final String FILE_NAME = "INSTALLATION";
    private static String sId;

    public static synchronized String getUuid(Context context) {
        if (sId == null) {
            String id = FileUtils.readFileData(context, FILE_NAME);
            if (id.isEmpty()) {
                id = UUID.randomUUID().toString();
                // On a failed write sId stays null, so the next call tries again rather than
                // caching an ID that was never stored.
                if (!FileUtils.writeFileData(context, FILE_NAME, id)) {
                    return "";
                }
            }
            sId = id;
        }
        return sId;
    }
}
