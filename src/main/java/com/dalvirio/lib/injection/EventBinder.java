/*
 * Attaches a java.lang.reflect.Proxy listener to a found view. The proxy forwards only the named
 * callback to the annotated method and answers every other call itself.
 */
package com.dalvirio.lib.injection;

import android.view.View;

import com.dalvirio.lib.annotation.event.EventBinding;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * 按事件注解上的EventBinding，给视图设置一个代理监听，监听方法被调用时转给handler的method
 */
public class EventBinder {

    private EventBinder() {
    }

    public static void bind(ViewFinder finder, AnnotationArgs args, Annotation annotation,
                            final Object handler, final Method method) throws Exception {
        final EventBinding binding = annotation.annotationType().getAnnotation(EventBinding.class);
        // value must be a boxed int view id; a missing view skips binding silently.
        View view = finder.findViewById((Integer) args.value, args.parentId);
        if (view == null) {
            return;
        }
        Object listener = Proxy.newProxyInstance(binding.listenerType().getClassLoader(),
                new Class<?>[]{binding.listenerType()}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method listenerMethod, Object[] params) throws Throwable {
                        // equals, hashCode and toString run on this InvocationHandler, so the
                        // proxy never forwards them to handler.
                        if (listenerMethod.getDeclaringClass() == Object.class) {
                            return listenerMethod.invoke(this, params);
                        }
                        // Any other listener callback gets null.
                        if (!listenerMethod.getName().equals(binding.methodName())) {
                            return null;
                        }
                        // 被注解的方法可以不带参数
                        Object result = method.invoke(handler, method.getParameterTypes().length == 0 ? new Object[0] : params);
                        // A void method yields null; returning that from a boolean callback such
                        // as onLongClick would fail unboxing, so it becomes false.
                        return result == null && listenerMethod.getReturnType() == boolean.class ? false : result;
                    }
                });
        // getMethod needs a public setter on the view's class taking exactly the listener type.
        view.getClass().getMethod(binding.listenerSetter(), binding.listenerType()).invoke(view, listener);
    }
}
