/*
 * Holds a single integer delete status behind a plain getter and setter.
 */
package com.project.huibinzang.model.bean.mine;

public class CollectionCheckBean {

    private int delStatus;

    public int getDelStatus() {
        return delStatus;
    }

    public void setDelStatus(int delStatus) {
        this.delStatus = delStatus;
    }
}
