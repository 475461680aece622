package org.zenritec.commons.util;

import java.io.File;

import javax.imageio.ImageIO;

import net.coobird.thumbnailator.Thumbnails;
import net.coobird.thumbnailator.geometry.Positions;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description: 图片 缩略图工具类
 */
@SuppressWarnings("all")
public abstract class ImageThumbnailUtil extends ImageUtil {

    private ImageThumbnailUtil() {
    }

    private static Logger log = LoggerFactory.getLogger(ImageUtil.class);
    /**
     * 生成缩略图
     *
     * @param sourcePath 源文件路径
     * @param targetPath 目标文件路径
     * @param width      缩略图的长
     * @param height     缩略图的宽
     * @return 目标文件路径
     */
    public static String generateThumbnail(String sourcePath, String targetPath, int width, int height) throws Exception {
        // Creates the target's folder when it is missing; a failed creation only logs a warning.
        File folder = new File(targetPath).getAbsoluteFile().getParentFile();
        if (!folder.exists()) {
            boolean result = folder.mkdirs();
            if (!result) {
                log.warn("创建文件夹 {} 失败", folder);
            }
        }
        Thumbnails.of(sourcePath).size(width, height).toFile(targetPath);
        return targetPath;
    }

    /**
     * 为原图追加水印
     *
     * @param filePath  原图保存路径
     * @param watermark 水印文件路径
     */
    public static void addWatermark(String filePath, String watermark) throws Exception {
        // Reads and writes the same path, so the original image is overwritten by the watermarked
        // one at 0.8 opacity.
        Thumbnails.of(filePath).scale(1)
                .watermark(Positions.BOTTOM_RIGHT, ImageIO.read(new File(watermark)), 0.8f).toFile(filePath);
    }
}
