package com.common.framework.view.customview;

/**
 * FilterEditText 的输入过滤规则
 */
public interface IJugeFilter {
    /**
     * @return true 保留该字符，false 丢弃
     */
    Boolean jugeFilter(char input);
}
