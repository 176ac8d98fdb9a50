package com.raltavex.edu.utils

/**
 * 媒体（图片、视频）相关的辅助类；选图由 PictureSelectUtil 完成，这里暂时没有操作
 */
class MediaUtil
