/*
 * Holds one phone contact: id, name, phone and sort key. contactId and sortKey have setters but no
 * getters, so they cannot be read back through this class.
 */
package com.project.huibinzang.model.bean.mine;

/**
 * 通讯录联系人
 */
public class ContactMember {
    private int contactId;
    private String name;
    private String phone;
    private String sortKey;

    public void setContactId(int contactId) {
        this.contactId = contactId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }
}
