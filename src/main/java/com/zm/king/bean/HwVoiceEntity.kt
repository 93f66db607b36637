package com.zm.king.bean

/**
 * One category of assets/voicedata.json with its voices.
 */
class HwVoiceEntity {
    var typename = ""
    /**
     * Stays empty when an entry has no typelist key.
     */
    var typelist: List<TypeListEntity> = listOf()
}
