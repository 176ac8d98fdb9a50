/*
 * Reads a text file from the app's assets into a single string.
 */
package com.raltavex.edu.ui.address.edit;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * @description:省市区地址json数据加载
 */
public class GetJsonDataUtil {

    /**
     * @description:获取Assets方法
     * @param: fileName 文件路径
     */
    public String getJson(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        //将json数据变成字符串
        //获取assets资源管理器
        AssetManager assetManager = context.getAssets();
        //通过管理器打开文件并读取；读完或出错都会关闭
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)))) {
            String line;
            // readLine strips line endings and they are not added back, so lines are joined
            // directly.
            while ((line = bf.readLine()) != null) {
                builder.append(line);
            }

        } catch (IOException e) {
            // On any open or read failure the error is only printed, and whatever text was read so
            // far is returned.
            e.printStackTrace();
        }
        return builder.toString();
    }
}
