/*
 * Wraps a list of design types, each a code id paired with a value name, both Strings. Neither
 * class implements Serializable. DesignType is an inner class, so creating it needs an enclosing
 * ClassRoomDesignType instance.
 */
package com.project.huibinzang.model.bean.classroom;

import java.util.List;

public class ClassRoomDesignType {


    private List<DesignType> designData;

    public List<DesignType> getDesignData() {
        return designData;
    }

    public void setDesignData(List<DesignType> designData) {
        this.designData = designData;
    }

    public class DesignType {
        private String codeId;
        private String valueName;

        public String getCodeId() {
            return codeId;
        }

        public void setCodeId(String codeId) {
            this.codeId = codeId;
        }

        public String getValueName() {
            return valueName;
        }

        public void setValueName(String valueName) {
            this.valueName = valueName;
        }
    }
}
