package br.com.evdalor.android.search_interface.model.enum_

/**
 * Events published to an [br.com.evdalor.android.search_interface.model.intf.ISubscriber]
 */
enum class Events {
    /**
     * The user typed a new search into the search bar
     */
    NEW_SEARCH
}
