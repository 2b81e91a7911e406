package com.melbelia.veterantravel.bean;

import java.io.Serializable;
import java.util.List;

/** Goods of the points shop, grouped by category, as the shop API lists them. */
public class HomegoodsRespon {

    /**
     * A category with its goods. The shop's home page sends the goods as goodsListVo, the order
     * list sends them as goodsVoList.
     */
    public static class typegoodbean {

        private String classId;
        private String className;
        private List<goodbean> goodsListVo;
        private List<goodbean> goodsVoList;

        public String getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public List<goodbean> getGoodsListVo() {
            return goodsListVo;
        }

        public List<goodbean> getGoodsVoList() {
            return goodsVoList;
        }
    }

    /** One of the goods, priced in points; in an order it also carries the order time. */
    public static class goodbean implements Serializable {

        private String goodsId;
        private String goodsName;
        private String goodsImage;
        private String useIntegral;
        private String createTimeString;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public String getUseIntegral() {
            return useIntegral;
        }

        public String getCreateTimeString() {
            return createTimeString;
        }
    }
}
