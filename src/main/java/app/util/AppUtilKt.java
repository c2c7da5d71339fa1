/*
 * Static Android helpers for window and display measurement, overlay window parameters, system
 * property reads, ROM detection, JSON conversion, Retrofit call dispatch and Glide image loading,
 * plus reflective access to ParceledListSlice and the wiring of m.k.a objects for animation.
 * getRomName is built on getProperty, which reads through a Method held in SystemPropertyAccess,
 * while getPropertyOrDefault looks up SystemProperties on its own each time. toJson, fromJson and
 * toRequestBody share the single Gson held by GsonUtils, so their serialization settings match.
 * The methods keep no state between calls beyond those shared holders.
 */
package app.util;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.ImageView;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calsalix.lib_trackz.TrackManager;
import com.melletro.wanzhi.R;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.network.JsonArrayCallback;
import app.network.TrackCallback;
import app.network.TypedCallback;
import app.net.header.ApiCallback;

import app.network.monitor.CircleCropTransformation;
import app.network.monitor.GsonUtils;
import app.network.monitor.SystemPropertyAccess;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

public final class AppUtilKt {
    public static boolean enabled;
    public static Config instance;

    public static int getRealHeight(Context context) {
        // getRealMetrics reports the full physical display height, including areas taken by system
        // bars, so the result can exceed the height given by the resources' display metrics.
        Display defaultDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getRealMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    public static void getTrackInfo(ApiCallback callback) {
        // The ApiCallback is wrapped in a TrackCallback so the TrackManager result reaches it
        // through that adapter; the call returns at once.
        TrackManager.getInstance().getInfo(new TrackCallback(callback));
    }

    public static String getProperty(String key) {
        // The reflective getter is taken from SystemPropertyAccess; if it is null, the method
        // returns null without trying anything else.
        Method method = SystemPropertyAccess.getPropertyMethod;
        String value = null;
        if (method != null) {
            try {
                // The getter is static, so it is invoked with a null receiver; null, blank and
                // whitespace-only values all end as null, for example "  " trims to "" and then
                // becomes null.
                String raw = (String) method.invoke(null, key);
                if (raw != null) {
                    value = raw.trim();
                }
                if (TextUtils.isEmpty(value)) {
                    value = null;
                }
            } catch (Exception e) {
                // an unreadable property is reported as null
            }
        }
        return value;
    }

    public static WindowManager.LayoutParams createLayoutParams(boolean fullScreen, boolean touchable) {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        int i = Build.VERSION.SDK_INT;
        // API 26 and later require TYPE_APPLICATION_OVERLAY for overlay windows, and API 28 adds
        // short-edge cutout layout; older releases fall back to TYPE_PHONE.
        if (i >= 26) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            if (i >= 28) {
                layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        layoutParams.packageName = Utils.getApp().getPackageName();
        if (touchable) {
            // A touchable window stays non-focusable and non-modal, so touches outside its bounds
            // pass to the windows behind it.
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        } else {
            // A non-touchable window has its flags replaced rather than added to, so it receives
            // no touch input at all.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        }
        if (fullScreen) {
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR | WindowManager.LayoutParams.FLAG_FULLSCREEN
                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
            // Both branches fill the width; only the height differs, full screen or wrapping the
            // content.
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        // A translucent format, so the window can be drawn with transparent areas.
        layoutParams.format = PixelFormat.TRANSLUCENT;
        return layoutParams;
    }

    public static int dp2px(Context context, float f) {
        // Adding 0.5 before truncating rounds positive results to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28.
        return (int) ((f * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static String getPropertyOrDefault(String key, String defaultValue) {
        String value;
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            // SystemProperties.get(key, default) is static, so the Class object passed as the
            // receiver is ignored; any lookup or invoke failure leads to an empty string instead
            // of the default.
            value = (String) cls.getMethod("get", String.class, String.class).invoke(cls, key, defaultValue);
        } catch (Exception e) {
            // System property invoke error
            value = null;
        }
        return value == null ? "" : value;
    }

    public static List toList(Object obj) {
        // The object is wrapped by e_2.g, its getList method is called reflectively, and field b
        // of the result holds the returned value.
        return (List) m.h.a.a.e_2.g(obj).call("getList").b;
    }

    public static String getStackTraceString(Throwable th) {
        // The whole cause chain is searched, so an UnknownHostException nested at any depth makes
        // the result an empty string instead of a trace.
        for (Throwable cause = th; cause != null; cause = cause.getCause()) {
            if (cause instanceof UnknownHostException) {
                return "";
            }
        }
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        th.printStackTrace(printWriter);
        printWriter.flush();
        return stringWriter.toString();
    }

    public static RequestBody toRequestBody(HashMap<String, Object> hashMap) {
        // The map is serialized with the shared Gson and sent with a text/plain UTF-8 media type
        // rather than application/json.
        return RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), toJson(hashMap));
    }

    public static final int toInt(Object obj) {
        // An empty string gives 0; otherwise the text is parsed as a double and truncated toward
        // zero, so "3.7" gives 3 and "-2.9" gives -2.
        return obj.toString().length() == 0 ? 0 : (int) Double.parseDouble(obj.toString());
    }

    public static m.k.a.p.c createTarget(m.k.a.a animTarget, Object obj, m.k.a.o.a property, m.k.a.j.b evaluator) {
        m.k.a.p.c propertyValue;
        // The concrete class depends on which h_2 field the property equals: field a selects p.b,
        // field b selects p.a, and any other property selects p.c.
        if (property == m.k.a.o.h_2.a) {
            propertyValue = new m.k.a.p.b(obj);
        } else if (property != m.k.a.o.h_2.b) {
            propertyValue = new m.k.a.p.c(obj, property);
        } else {
            propertyValue = new m.k.a.p.a(obj, property);
        }
        // The target and evaluator are set on the new object before p and b are called on it.
        propertyValue.g = animTarget;
        propertyValue.f = evaluator;
        propertyValue.p(evaluator.d(propertyValue.i));
        propertyValue.b(evaluator);
        return propertyValue;
    }

    public static <T> T fromJson(String str, Class<T> cls) {
        return GsonUtils.getInstance().getGson().fromJson(str, cls);
    }

    public static <T> String toJson(T obj) {
        return GsonUtils.getInstance().getGson().toJson(obj);
    }

    public static float resolveDimension(m.k.a.a animTarget, m.k.a.o.a property, float f) {
        // A property of type o.c converts the value itself; every other property goes through the
        // magnitude checks below, and the sign of f is kept throughout.
        if (property instanceof m.k.a.o.c) {
            return ((m.k.a.o.c) property).a(f);
        }
        float signum = Math.signum(f);
        float abs = Math.abs(f);
        // A magnitude of exactly 1000000 maps the target's type: 0 becomes 6, 1 becomes 5, 5 and 6
        // stay, and anything else yields 0. For f = -1000000 with type 1, the result is
        // -animTarget.f(5).
        if (abs == 1000000.0f) {
            int type = animTarget.getType(property);
            if (type == 0) {
                type = 6;
            } else if (type == 1) {
                type = 5;
            } else if (type != 6 && type != 5) {
                type = -1;
            }
            return signum * (type == -1 ? 0.0f : animTarget.f(type));
        } else if (abs != m.k.a.k.a.d) {
            return f;
        } else {
            return animTarget.g(property) * signum;
        }
    }

    public static void enqueueCall(Call<ResponseBody> call, ApiCallback callback) {
        // Retrofit runs the call asynchronously, and JsonArrayCallback passes its outcome on to
        // the ApiCallback.
        call.enqueue(new JsonArrayCallback(callback));
    }

    public static void enqueueTyped(Call<ResponseBody> call, ApiCallback callback, Class cls) {
        // Same as enqueueCall, except the adapter also receives cls.
        call.enqueue(new TypedCallback(callback, cls));
    }

    public static boolean isInvalidId(int i) {
        // Only values below -1 count as invalid; createKeyFrame branches on the same boundary.
        return i < -1;
    }

    public static boolean isParceledListSlice(Object obj) {
        // Class.isInstance returns false for null, so a null argument gives false rather than an
        // exception.
        return ((Class) m.h.a.a.e_2.j("android.content.pm.ParceledListSlice").b).isInstance(obj);
    }

    public static void removeFromParent(View view) {
        if (view != null) {
            ViewParent parent = view.getParent();
            // Only a real ViewGroup parent is asked to remove the view.
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
    }

    public static String getRomName() {
        // Checks run in a fixed order and the first match wins, so a device exposing several of
        // these properties is named after the earliest one.
        if (!TextUtils.isEmpty(getProperty("ro.miui.ui.version.name"))) {
            return "MIUI";
        }
        if (!TextUtils.isEmpty(getProperty("ro.build.version.emui"))) {
            return "EMUI";
        }
        if (!TextUtils.isEmpty(getProperty("ro.vivo.os.version"))) {
            return "VIVO";
        }
        if (!TextUtils.isEmpty(getProperty("ro.build.version.opporom"))) {
            return "OPPO";
        }
        String display = getProperty("ro.build.display.id");
        // Flyme is recognised from a case-insensitive substring of the build display id rather
        // than a dedicated property.
        if (!TextUtils.isEmpty(display) && display.toUpperCase().contains("FLYME")) {
            return "FLYME";
        }
        if (!TextUtils.isEmpty(getProperty("ro.smartisan.version"))) {
            return "SMARTISAN";
        }
        String manufacturer = Build.MANUFACTURER;
        if (!TextUtils.isEmpty(manufacturer) && manufacturer.toUpperCase().contains("QIKU")) {
            return "QIKU";
        }
        if (!TextUtils.isEmpty(getProperty("ro.letv.eui"))) {
            return "LETV";
        }
        if (!TextUtils.isEmpty(getProperty("ro.lenovo.lvp.version"))) {
            return "LENOVO";
        }
        String fingerprint = Build.FINGERPRINT;
        if ((!TextUtils.isEmpty(manufacturer) && (fingerprint.toUpperCase().contains("NUBIA") || fingerprint.toUpperCase().contains("ZTE"))) || (!TextUtils.isEmpty(fingerprint) && (fingerprint.toUpperCase().contains("NUBIA") || fingerprint.toUpperCase().contains("ZTE")))) {
            return "ZTE";
        }
        String model = Build.MODEL;
        // COOLPAD is returned when either the model or the fingerprint contains it, ignoring case;
        // otherwise the result is UNKNOWN.
        if (TextUtils.isEmpty(model) || !model.toUpperCase().contains("COOLPAD")) {
            if (TextUtils.isEmpty(fingerprint) || !fingerprint.toUpperCase().contains("COOLPAD")) {
                return "UNKNOWN";
            }
        }
        return "COOLPAD";
    }

    public static int getScreenWidth(Context context) {
        // This width comes from the resources' display metrics, unlike getRealHeight, which reads
        // the real display size.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static final void completeAnimation(View view) {
        if (view != null) {
            m.k.a.k.g_2 animatorImpl = (m.k.a.k.g_2) m.k.a.h_2.e(view).a();
            // completeAnimation calls l with 1.0f before i on the view, whereas cancelAnimation
            // only calls i.
            animatorImpl.l(1.0f, new m.k.a.f_2.a[0]);
            animatorImpl.i(view, new m.k.a.j.a[0]);
        }
    }

    public static final void cancelAnimation(View view) {
        if (view != null) {
            ((m.k.a.k.g_2) m.k.a.h_2.e(view).a()).i(view, new m.k.a.j.a[0]);
        }
    }

    public static Object toParceledListSlice(List<?> list) {
        m.h.a.a.e_2 reflect = m.h.a.a.e_2.j("android.content.pm.ParceledListSlice");
        Object[] args = {list};
        Class<?>[] argTypes = m.h.a.a.e_2.m(args);
        try {
            Constructor constructor;
            try {
                // A failure of any kind in the exact lookup is rethrown as NoSuchMethodException,
                // so every lookup failure reaches the single fallback handler below.
                constructor = (Constructor) m.h.a.a.e_2.a.e.invoke(reflect.a_4, new Object[]{argTypes});
            } catch (Exception e) {
                NoSuchMethodException noSuchMethod = new NoSuchMethodException();
                noSuchMethod.initCause(e);
                throw noSuchMethod;
            }
            return m.h.a.a.e_2.h(constructor, args).b;
        } catch (NoSuchMethodException e) {
            // no exact match: fall back to the first constructor whose parameters accept the arguments
            Constructor[] declaredConstructors;
            try {
                declaredConstructors = (Constructor[]) m.h.a.a.e_2.a.f.invoke(reflect.a_4);
            } catch (Exception e1) {
                throw new m.h.a.a.e_2.c(e1);
            }
            for (Constructor constructor : declaredConstructors) {
                if (reflect.f(constructor.getParameterTypes(), argTypes)) {
                    return m.h.a.a.e_2.h(constructor, args).b;
                }
            }
            // If no declared constructor passes reflect.f, the first lookup failure is wrapped and
            // thrown.
            throw new m.h.a.a.e_2.c(e);
        }
    }

    public static void loadImage(Context context, String str, ImageView imageView) {
        // The default head drawable is shown while loading and on error; DiskCacheStrategy.ALL
        // caches both the source and the transformed image.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.ic_default_head).error(R.drawable.ic_default_head)
                .priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(str).apply(options).into(imageView);
    }

    public static void loadCroppedImage(Context context, String str, ImageView imageView) {
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.ic_default_head)
                .error(R.drawable.ic_default_head).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new CircleCropTransformation());
        Glide.with(context).load(str).apply(options).into(imageView);
    }

    public static m.k.a.q.b createKeyFrame(int i, float... values) {
        float[] rest;
        // For i of -1 or more, the first value is truncated to an int and stored in c, and the
        // remaining values go in b: i = 0 with {3.9, 1, 2} gives c = 3 and b = {1, 2}. With no
        // values, b is empty and c is not set.
        if (i >= -1) {
            if (values.length > 1) {
                rest = Arrays.copyOfRange(values, 1, values.length);
            } else {
                rest = new float[0];
            }
            m.k.a.q.c keyFrameIndexed = new m.k.a.q.c(i);
            keyFrameIndexed.b = rest;
            if (values.length > 0) {
                keyFrameIndexed.c = (int) values[0];
            }
            return keyFrameIndexed;
        }
        // Below -1, every value is stored unchanged in a plain q.b.
        m.k.a.q.b keyFrame = new m.k.a.q.b(i);
        keyFrame.b = values;
        return keyFrame;
    }
}
