/*
 * File helpers built on zip4j: creating a directory, deleting a tree, packing the entries of a
 * directory into an archive encrypted with the password field, and extracting an archive either
 * directly or through ThreadUtils. zipDirectory prints a ZipException and unzipFile turns one into
 * false, so neither throws it to the caller.
 */
package com.seldaren.kratos.util;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;

public class ZipHelper {

    private static ZipHelper instance;
    private final String password = "YOUR_ZIP_PASSWORD";

    private ZipHelper() {
    }

    /**
     * When instance is null, a fresh helper is returned on each call; helpers hold no state
     * besides the constant password, so separate instances behave the same.
     */
    public static ZipHelper getInstance() {
        if (instance == null) {
            return new ZipHelper();
        } else {
            return instance;
        }
    }

    /**
     * 创建目录
     *
     * @param dest 父路径
     * @param name 需要创建的目录名
     */
    public void createDirectory(String dest, String name) {
        File file = new File(dest);
        // A null or blank name makes dest itself the directory; mkdirs also creates any missing
        // parents.
        if (name != null && !name.trim().equals("")) {
            file = new File(dest + "/" + name);
        }
        if (!file.exists()) {
            file.mkdirs();// 创建目录
        }
    }

    /**
     * 删除文件 or 目录
     *
     * @param file
     */
    public void deleteRecursively(File file) {
        if (file.isFile()) {
            file.delete();
        } else {
            // Children are removed first because File.delete fails on a non-empty directory.
            // listFiles returns null for a missing path or a read error, and in that case nothing
            // is deleted.
            File[] files = file.listFiles();
            if (files == null)
                return;
            for (File f : files) {
                deleteRecursively(f);
            }
            file.delete();
        }
    }

    /**
     * 压缩文件
     *
     * @param sourcePath 要压缩的文件路径
     * @param destPath   压缩后的路径
     */
    public void zipDirectory(String sourcePath, String destPath) {
        try {
            File zipFile = new File(destPath);
            // Removing an old archive first ensures the result holds only the new entries.
            if (zipFile.exists()) // 删除已存在的destPath文件
                zipFile.delete();
            ZipFile zip = new ZipFile(destPath);

            File sourceFile = new File(sourcePath);
            // Only the direct entries of sourcePath are listed; if it is not a readable directory,
            // the method returns after the old archive has already been removed.
            File[] files = sourceFile.listFiles();
            if (files == null)
                return;
            ArrayList<File> filesToAdd = new ArrayList<File>();
            for (File file : files) {
                filesToAdd.add(file);
            }


            net.lingala.zip4j.model.ZipParameters parameters = new net.lingala.zip4j.model.ZipParameters();
            parameters.setCompressionMethod(8); // 压缩方式
            parameters.setCompressionLevel(5); // 压缩级别
            parameters.setEncryptFiles(true);
            parameters.setEncryptionMethod(0);
            parameters.setPassword(password);

            zip.addFiles(filesToAdd, parameters);
        } catch (ZipException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解压文件
     *
     * @param path        解压后的路径
     * @param zipFilePath 要解压的文件路径
     */
    public boolean unzipFile(String path, String zipFilePath) {
        try {
            ZipFile zipFile = new ZipFile(zipFilePath);
            // Entry names are decoded as UTF-8, and any ZipException during opening or extraction
            // yields false.
            zipFile.setFileNameCharset("utf-8");
            zipFile.extractAll(path);
        } catch (ZipException e) {
            return false;
        }
        return true;
    }

    public Future<Boolean> unzipAsync(final String path,
                                      final String zipFilePath) {
        // The returned Future yields unzipFile's boolean once the ThreadUtils worker finishes.
        return ThreadUtils.submit(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return unzipForResult(path, zipFilePath);
            }
        });
    }

    final Boolean unzipForResult(String path, String zipFilePath)
            throws Exception {
        return unzipFile(path, zipFilePath);
    }
}
