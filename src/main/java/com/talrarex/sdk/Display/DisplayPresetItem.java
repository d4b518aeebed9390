package com.talrarex.sdk.Display;

/**
 * The constant order is part of the contract: DisplayHelper converts to and from
 * EnumDisplayPresetItem by ordinal, so new constants may only be appended in step with that enum.
 */
public enum DisplayPresetItem {
    NORMAL,//标准
    DYNAMIC,//动态
    VIVID,//鲜艳
    SOFTSOFT,//柔和
    USER, //用户模式
    NATURAL
}
