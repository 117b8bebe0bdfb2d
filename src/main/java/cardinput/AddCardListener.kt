/*
 * Owners implement all three; onCardAdded delivers the finished CreditCardEntity, and the other
 * two carry nothing.
 */
package cardinput

import com.brivobex.data.payments.model.CreditCardEntity

/**
 * What a card entry form tells its owner: it was closed, a card was entered, or a scan was asked
 * for.
 */
interface AddCardListener {
    fun onClose()

    fun onCardAdded(card: CreditCardEntity)

    fun onScan()
}
