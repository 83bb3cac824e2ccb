/*
 * Typed network parser that adds no behaviour of its own. Each of its four constructors passes the
 * handler, the model class bound to ModelInfo, and the optional int type and boolean simple values
 * straight to BaseParser.
 */
package com.common.app.data.network.dataParser;

import com.common.framework.network.parser.BaseParser;
import com.common.framework.network.parser.ModelInfo;
import com.common.framework.network.parser.NetHandler;

/**
 * 解析封装类
 */
public class YSParser<T extends ModelInfo> extends BaseParser<T> {

    /**
     * Takes a raw NetHandler, so a handler with any type argument is accepted here without a
     * compile-time check.
     */
    public YSParser(NetHandler handler, Class<T> info) {
        super(handler, info);
    }

    public YSParser(NetHandler<T> handler, Class<T> info, int type) {
        super(handler, info, type);
    }

    public YSParser(NetHandler<T> handler, Class<T> info, boolean simple) {
        super(handler, info, simple);
    }

    public YSParser(NetHandler<T> handler, Class<T> info, int type, boolean simple) {
        super(handler, info, type, simple);
    }
}
