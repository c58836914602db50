/*
 * Fills annotated fields and wires annotated methods of a handler object by reflection, using
 * views and preferences reached through a ViewFinder. Each public inject overload only wraps its
 * view, activity or preference source in a ViewFinder and passes it with the handler to
 * injectObject. injectObject first calls setContentView when the class carries ContentView, then
 * walks the declared fields, then the declared methods. Fields marked InstanceInject get a new
 * object that injectNested fills with the same finder, recursively, so nested helpers use the same
 * lookup source. Failures are logged per field or per annotation, and the pass moves on.
 */
package com.dalvirio.lib.injection;

import android.app.Activity;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceGroup;
import android.view.View;

import com.dalvirio.lib.annotation.ContentView;
import com.dalvirio.lib.annotation.InstanceInject;
import com.dalvirio.lib.annotation.PreferenceInject;
import com.dalvirio.lib.annotation.ResourceInject;
import com.dalvirio.lib.annotation.ViewInject;
import com.dalvirio.lib.annotation.event.EventBinding;
import com.dalvirio.lib.utils.Logger;

import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class Injector {

    /**
     * Private so the class is used only through its static methods.
     */
    private Injector() {
    }

    /**
     * The view is both the object that receives injections and the source the finder searches.
     */
    public static void inject(View view) {
        injectObject(view, new ViewFinder(view));
    }

    public static void inject(Activity activity) {
        injectObject(activity, new ViewFinder(activity));
    }

    public static void inject(PreferenceActivity activity) {
        injectObject(activity, new ViewFinder(activity));
    }

    /**
     * Overloads with a separate handler let any object receive references found through the given
     * view, activity or preference source.
     */
    public static void inject(Object handler, View view) {
        injectObject(handler, new ViewFinder(view));
    }

    public static void inject(Object handler, Activity activity) {
        injectObject(handler, new ViewFinder(activity));
    }

    public static void inject(Object handler, PreferenceGroup preferenceGroup) {
        injectObject(handler, new ViewFinder(preferenceGroup));
    }

    public static void inject(Object handler, PreferenceActivity preferenceActivity) {
        injectObject(handler, new ViewFinder(preferenceActivity));
    }

    private static void injectObject(Object handler, ViewFinder finder) {

        // The runtime class is used, so a subclass's annotations are seen. getDeclaredFields and
        // getDeclaredMethods below return only members declared on that exact class, not inherited
        // ones.
        Class<?> handlerType = handler.getClass();

        // inject ContentView
        ContentView contentView = handlerType.getAnnotation(ContentView.class);
        if (contentView != null) {
            try {
                // getMethod finds only a public setContentView(int), inherited ones included. This
                // runs before field injection, so the layout is set when findViewById is called
                // below. A handler without that method throws NoSuchMethodException, which is
                // logged and skipped.
                handlerType.getMethod("setContentView", int.class).invoke(handler, contentView.value());
            } catch (Throwable e) {
                Logger.error(e.getMessage(), e);
            }
        }

        // inject views
        Field[] fields = handlerType.getDeclaredFields();
        // The annotations are checked in a fixed order, and only the first one found on a field is
        // applied: ViewInject, then ResourceInject, then PreferenceInject, then InstanceInject.
        if (fields != null && fields.length > 0) {
            for (Field field : fields) {
                // ViewInject
                ViewInject viewInject = field.getAnnotation(ViewInject.class);
                if (viewInject != null) {
                    try {
                        // The id and parentId both go to the finder. A null result leaves the
                        // field's existing value untouched instead of clearing it.
                        View view = finder.findViewById(viewInject.value(), viewInject.parentId());
                        if (view != null) {
                            field.setAccessible(true);
                            field.set(handler, view);
                        }
                    } catch (Throwable e) {
                        Logger.error(e.getMessage(), e);
                    }
                } else {
                    // ResourceInject
                    ResourceInject resInject = field.getAnnotation(ResourceInject.class);
                    if (resInject != null) {
                        try {
                            // ResourceResolver gets the annotation's type and id together with the
                            // finder's context. A null result again leaves the field as it was.
                            Object res = ResourceResolver.getResource(resInject.type(), finder.getContext(), resInject.id());
                            if (res != null) {
                                field.setAccessible(true);
                                field.set(handler, res);
                            }
                        } catch (Throwable e) {
                            Logger.error(e.getMessage(), e);
                        }
                    } else {
                        // PreferenceInject
                        PreferenceInject prefInject = field.getAnnotation(PreferenceInject.class);
                        if (prefInject != null) {
                            try {
                                // The preference key goes to the finder. A null result leaves the
                                // field unchanged.
                                Preference preference = finder.findPreference(prefInject.value());
                                if (preference != null) {
                                    field.setAccessible(true);
                                    field.set(handler, preference);
                                }
                            } catch (Throwable e) {
                                Logger.error(e.getMessage(), e);
                            }
                        } else {
                            // InstanceInject
                            InstanceInject instInject = field.getAnnotation(InstanceInject.class);
                            if (instInject != null) {
                                try {
                                    // setAccessible comes first so private fields can be written.
                                    // The declared field type is loaded by name and built with its
                                    // no-argument constructor, so an interface, an abstract type,
                                    // or a type without an accessible no-argument constructor
                                    // fails here and is only logged.
                                    field.setAccessible(true);
                                    Object fieldObj = Class.forName(field.getType().getName()).newInstance();
                                    field.set(handler, fieldObj);
                                    // The new object is assigned before injectNested runs, so the
                                    // handler keeps it even if nested injection partly fails.
                                    injectNested(fieldObj, finder);
                                } catch (Throwable e) {
                                    Logger.error(e.getMessage(), e);
                                }
                            }
                        }
                    }
                }
            }
        }

        // inject events
        Method[] methods = handlerType.getDeclaredMethods();
        if (methods != null && methods.length > 0) {
            for (Method method : methods) {
                Annotation[] annotations = method.getDeclaredAnnotations();
                if (annotations != null && annotations.length > 0) {
                    for (Annotation annotation : annotations) {
                        Class<?> annType = annotation.annotationType();
                        // Only annotations whose own type carries the EventBinding meta-annotation
                        // count, and the others are ignored. A method with several such
                        // annotations gets one binding pass for each.
                        if (annType.getAnnotation(EventBinding.class) != null) {
                            method.setAccessible(true);
                            try {
                                // value() is required, and its absence throws into the outer
                                // catch. parentId() is optional, so its lookup failure is
                                // swallowed and every id then gets parent 0.
                                Method valueMethod = annType.getDeclaredMethod("value");
                                Method parentIdMethod = null;
                                try {
                                    parentIdMethod = annType.getDeclaredMethod("parentId");
                                } catch (Throwable ex) {
                                    // ignore
                                }
                                Object values = valueMethod.invoke(annotation);

                                Object parentIds = parentIdMethod == null ? null : parentIdMethod.invoke(annotation);
                                int parentIdsCount = parentIds == null ? 0 : Array.getLength(parentIds);

                                // value() must return an array, because Array.getLength throws
                                // otherwise and the whole annotation is logged and skipped.
                                int len = Array.getLength(values);
                                for (int j = 0; j < len; j++) {
                                    AnnotationArgs args = new AnnotationArgs();

                                    args.value = Array.get(values, j);
                                    // Ids and parent ids pair by index, and a missing parent id
                                    // defaults to 0. Example: value {1, 2, 3} with parentId {9}
                                    // binds (1, 9), (2, 0) and (3, 0). The Integer cast relies on
                                    // Array.get boxing int elements.
                                    args.parentId = parentIdsCount > j ? (Integer) Array.get(parentIds, j) : 0;

                                    // A fresh AnnotationArgs is built for each id, while the
                                    // annotation, target and method stay the same, so each id is
                                    // bound on its own.
                                    EventBinder.bind(finder, args, annotation, handler, method);
                                }
                            } catch (Throwable e) {
                                Logger.error(e.getMessage(), e);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies the same field and event steps as injectObject to an object built for an
     * InstanceInject field, but skips the ContentView step. It receives the caller's finder, so
     * every nesting level looks things up in the same source.
     */
    private static void injectNested(Object obj, ViewFinder finder) {

        Class<?> objType = obj.getClass();

        // inject views
        Field[] fields = objType.getDeclaredFields();
        if (fields != null && fields.length > 0) {
            for (Field field : fields) {
                // ViewInject
                ViewInject viewInject = field.getAnnotation(ViewInject.class);
                if (viewInject != null) {
                    try {
                        View view = finder.findViewById(viewInject.value(), viewInject.parentId());
                        if (view != null) {
                            field.setAccessible(true);
                            field.set(obj, view);
                        }
                    } catch (Throwable e) {
                        Logger.error(e.getMessage(), e);
                    }
                } else {
                    // ResourceInject
                    ResourceInject resInject = field.getAnnotation(ResourceInject.class);
                    if (resInject != null) {
                        try {
                            Object res = ResourceResolver.getResource(resInject.type(), finder.getContext(), resInject.id());
                            if (res != null) {
                                field.setAccessible(true);
                                field.set(obj, res);
                            }
                        } catch (Throwable e) {
                            Logger.error(e.getMessage(), e);
                        }
                    } else {
                        // PreferenceInject
                        PreferenceInject prefInject = field.getAnnotation(PreferenceInject.class);
                        if (prefInject != null) {
                            try {
                                Preference preference = finder.findPreference(prefInject.value());
                                if (preference != null) {
                                    field.setAccessible(true);
                                    field.set(obj, preference);
                                }
                            } catch (Throwable e) {
                                Logger.error(e.getMessage(), e);
                            }
                        } else {
                            // InstanceInject
                            InstanceInject instInject = field.getAnnotation(InstanceInject.class);
                            if (instInject != null) {
                                try {
                                    field.setAccessible(true);
                                    Object instObj = Class.forName(field.getType().getName()).newInstance();
                                    field.set(obj, instObj);
                                    // Recurses depth-first with the same finder for each further
                                    // InstanceInject field.
                                    injectNested(instObj, finder);
                                } catch (Throwable e) {
                                    Logger.error(e.getMessage(), e);
                                }
                            }
                        }
                    }
                }
            }
        }

        // inject events
        Method[] methods = objType.getDeclaredMethods();
        if (methods != null && methods.length > 0) {
            for (Method method : methods) {
                Annotation[] annotations = method.getDeclaredAnnotations();
                if (annotations != null && annotations.length > 0) {
                    for (Annotation annotation : annotations) {
                        Class<?> annType = annotation.annotationType();
                        if (annType.getAnnotation(EventBinding.class) != null) {
                            method.setAccessible(true);
                            try {
                                Method valueMethod = annType.getDeclaredMethod("value");
                                Method parentIdMethod = null;
                                try {
                                    parentIdMethod = annType.getDeclaredMethod("parentId");
                                } catch (Throwable ex) {
                                    // ignore
                                }
                                Object values = valueMethod.invoke(annotation);

                                Object parentIds = parentIdMethod == null ? null : parentIdMethod.invoke(annotation);
                                int parentIdsCount = parentIds == null ? 0 : Array.getLength(parentIds);

                                int len = Array.getLength(values);
                                for (int j = 0; j < len; j++) {
                                    AnnotationArgs args = new AnnotationArgs();

                                    args.value = Array.get(values, j);
                                    args.parentId = parentIdsCount > j ? (Integer) Array.get(parentIds, j) : 0;

                                    // obj is passed as the target, so the nested object's methods
                                    // are the ones bound, not the outer handler's.
                                    EventBinder.bind(finder, args, annotation, obj, method);
                                }
                            } catch (Throwable e) {
                                Logger.error(e.getMessage(), e);
                            }
                        }
                    }
                }
            }
        }
    }
}
