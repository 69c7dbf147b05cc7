/*
 * Keeps one process-wide instance that maps Contexts, held through weak references, to objects of
 * type a, tracks a current Context, and stores global string properties seeded at construction.
 * Callers set the current Context with a(Context) before g(), h() or i() use it. f() drops the
 * per-Context map and the current Context but keeps the global properties.
 */
package com.baidu.tts.h.b;

import android.content.Context;

import com.baidu.tts.aop.tts.TtsError;
import com.baidu.tts.f.g;

import java.lang.ref.WeakReference;
import java.util.Hashtable;

/**
 *
 * 管理按Context建立的对象，同时管理全局使用到的各种属性
 * 
 * <pre>
 * 1. 全局属性管理 2. 按Context建立的对象管理 3. Context管理
 * </pre>
 * 
 */
public class b implements com.baidu.tts.j.b {
    
    /**
     * Volatile so that the double-checked locking in a() never hands out a reference to a
     * half-built instance.
     */
    private static volatile b a = null;
    
    // 当前使用的Context，使用弱引用
    private WeakReference<Context> c;
    
    // 以Context的弱引用为键，线程安全的Hashtable
    private Hashtable<WeakReference<Context>, a> b;
    
    // 保存一些全局性的属性，比如CTP的值、Version,
    // 使用线程安全的Hashtable
    private Hashtable<String, Object> d;
    
    public static b a() {
        // 双重检验
        if (a == null) {
            synchronized (b.class) {
                if (a == null) {
                    a = new b();
                }
            }
        }
        return a;
    }
    
    private b() {
        b = new Hashtable<WeakReference<Context>, a>();
        d = new Hashtable<String, Object>();
        // These seeded entries are what a(String) returns later; j() reads the VERSION one.
        d.put(g.CTP.a(), "10");
        d.put(g.VERSION.a(), "V2.3.2");
    }
    
    @Override
    public void c() {
        
    }
    
    @Override
    public void d() {
        
    }
    
    @Override
    public void e() {
        
    }
    
    @Override
    public TtsError b() {
        return null;
    }
    
    @Override
    public void f() {
        if (b != null) {
            b.clear();
        }
        // The global properties in d survive this reset, so a(String) and j() still return their
        // values afterwards.
        c = null;
    }
    
    /**
     * 获取相应的对象，如果没有则建立
     * 
     * @param ref
     */
    public a a(WeakReference<Context> ref) {
        if (ref == null) {
            return null;
        }
        for (WeakReference<Context> key : b.keySet()) {
            // 弱引用按对象比较，同一个Context沿用已有的键
            if (key.get() == ref.get()) ref = key;
        }
        // WeakReference does not override equals or hashCode, so a fresh reference to an already
        // stored Context would miss here unless the loop above had swapped in the stored key.
        a session = b.get(ref);
        if (session == null) {
            session = new a(ref);
            b.put(ref, session);
        }
        
        return session;
        
    }
    
    /**
     * 获取当前Context对应的对象 如果Context为空，返回null
     */
    public a g() {
        // If a(Context) was never called, c is null and a(null) returns null.
        return a(c);
    }
    
    public Context h() {
        return c.get();
    }
    
    public void a(Context context) {
        this.c = new WeakReference<Context>(context);
    }
    
    /**
     * 获取相应的属性
     * 
     * @param key
     */
    public String a(String key) {
        try {
            // A missing key gives null, and a non-String value fails the cast and is caught, so
            // callers also get null.
            String value = (String) d.get(key);
            return value;
        } catch (Exception e) {
            return null;
        }
    }
    
    public String i() {
        try {
            // Null when there is no current Context; any exception from the session also yields
            // null.
            a session = g();
            if (session != null) {
                return session.a();
            }
        } catch (Exception e) {
            return null;
        }
        
        return null;
    }
    
    public String j() {
        return a(g.VERSION.a());
    }
    
}
