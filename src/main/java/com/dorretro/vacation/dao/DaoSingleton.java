/*
 * Provides one lazily created, shared DaoSingleton through getInstance, which checks for an
 * existing instance both before and after taking the class lock.
 */
package com.dorretro.vacation.dao;

public class DaoSingleton {

    private static DaoSingleton instance;

    private DaoSingleton() {
    }

    public static DaoSingleton getInstance() {
        if(instance == null) {
            synchronized (DaoSingleton.class) {
                if (instance == null) {
                    instance = new DaoSingleton();
                }
            }
        }
        return instance;
    }
}
