package com.brarivio.ui.Adater;

/**
 * 只在 ShiclvActivity / QukuaiFragment 里声明为未使用的字段。
 */
public class msagAdater {
}
