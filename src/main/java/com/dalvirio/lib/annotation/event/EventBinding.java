/*
 * Meta-annotation kept at runtime; EventBinder reads it off an event annotation's type to learn
 * which listener interface, setter name and callback name to use.
 */
package com.dalvirio.lib.annotation.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标在事件注解上（该注解需有int[] value()，可有int[] parentId()）：
 * 用listenerSetter给视图设置listenerType的监听，其methodName方法回调被注解的方法
 */
@Target(ElementType.ANNOTATION_TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface EventBinding {
    Class<?> listenerType();

    String listenerSetter();

    String methodName();
}
