package br.com.evdalor.android.search_interface.model.intf

import br.com.evdalor.android.search_interface.model.enum_.Events
import java.io.Serializable

/**
 * An object capable of executing an event through the publish-subscribe design pattern
 */

interface ISubscriber : Serializable {

    /**
     * Perform an action according to the specified event
     * @param event the event that was published
     * @param payload the context of this event
     */
    fun execute(event: Events, payload: Any)

}
