/*
 * Field annotation kept at runtime; type is a ResourceResolver.ResourceType, which selects the
 * Resources getter used for id.
 */
package com.dalvirio.lib.annotation;

import com.dalvirio.lib.injection.ResourceResolver;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注入资源，type决定资源的读取方式
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ResourceInject {
    ResourceResolver.ResourceType type();

    int id();
}
