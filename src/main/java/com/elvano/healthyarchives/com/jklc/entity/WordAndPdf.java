/*
 * Immutable holder for one attachment: both strings are set once in the constructor and are only
 * read back through the getters.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 就诊记录的一个 Word 或 PDF 附件：url 为显示的文件名，style 为文件路径（由扩展名区分类型）
 */
public class WordAndPdf {
    private String url;
    private String style;

    public WordAndPdf(String url, String style) {
        this.url = url;
        this.style = style;
    }

    public String getUrl() {
        return url;
    }

    public String getStyle() {
        return style;
    }
}
