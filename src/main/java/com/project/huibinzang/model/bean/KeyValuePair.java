/*
 * A picker entry set only by its constructor; id is an Object so any key type fits, and callers
 * cast getId back.
 */
package com.project.huibinzang.model.bean;

/**
 * 选择器的一项: id 和显示的名字
 */
public class KeyValuePair {
    private Object id;
    private String name;

    public KeyValuePair(Object id, String name) {
        this.id = id;
        this.name = name;
    }

    public Object getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
