package com.project.huibinzang.model.bean;

/**
 * 接口返回的公共部分: respCode 0 是网络/服务异常, dataCode 1 成功, 2 登录超时, 其他显示 respMsg
 */
public class RespBaseBean {
    private int respCode;
    private int dataCode;
    private String respMsg;

    public int getRespCode() {
        return respCode;
    }

    public int getDataCode() {
        return dataCode;
    }

    public String getRespMsg() {
        return respMsg;
    }
}
