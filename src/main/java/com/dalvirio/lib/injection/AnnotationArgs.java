/*
 * Mutable holder; EventBinder casts value to Integer as a view id.
 */
package com.dalvirio.lib.injection;

/**
 * 事件注解的一组参数：value中的一项和与之对应的parentId
 */
public class AnnotationArgs {
    public Object value;
    public int parentId;
}
