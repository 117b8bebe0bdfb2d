/*
 * Covers the customer's money and rewards. It tests cards checked by the Fat Zebra gateway and
 * used for top-ups and auto top-up, loyalty stamps earned from orders and QR codes and then
 * redeemed, and transaction history with emailed receipts. The @Before sign-in makes every call
 * act for the default account, customer 1. Tests set that customer's balance directly in the
 * server state before ordering.
 */
package com.brivobex.remote

import com.brivobex.data.AppGraph
import com.brivobex.data.exception.AddCardException
import com.brivobex.data.menu.entity.MenuRevision
import com.brivobex.data.menu.entity.RefinedMenuItem
import com.brivobex.data.order.model.OrderEntity
import com.brivobex.data.payments.model.AutoTopupRequest
import com.brivobex.data.payments.model.CreditCardEntity
import com.brivobex.data.payments.model.TopupRequest
import com.brivobex.remote.loyalty.LoyaltyRemoteSourceImpl
import com.brivobex.remote.menu.MenuRemoteSourceImpl
import com.brivobex.remote.order.OrderRemoteSourceImpl
import com.brivobex.remote.transaction.TransactionRemoteSourceImpl
import com.brivobex.remote.user.UserRemoteSourceImpl
import domain.TransactionRequests.TransactionHistoryRequest
import gateway.GatewayType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import server.Server
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WalletRemoteTest {

    private val graph = AppGraph()
    private val api = ApiClientImpl_Factory.newInstance(graph.retrofit)
    private val payments = Remotes.payments(api)
    private val users = UserRemoteSourceImpl(api.user())
    private val loyalty = LoyaltyRemoteSourceImpl(api.loyalty())

    /**
     * Runs before each test, after the fields above have been built.
     */
    @Before
    fun signIn() = graph.signIn()

    /**
     * Orders count Flat Whites with default options at venue 1, all on one line. blockingGet
     * throws if the order is refused, so callers fund the balance first.
     */
    private fun buyCoffees(count: Int) {
        val flatWhite = (MenuRemoteSourceImpl(api.menu()).fetchRevisedMenu(1).blockingFirst() as MenuRevision.RevisedMenuItem)
            .menuEntity.flattenIntoMenuItems().first { it.name == "Flat White" }
        OrderRemoteSourceImpl(api.order(), graph.gson, Remotes.push)
            .placeOrder(OrderEntity(menuItems = listOf(RefinedMenuItem(quantity = count, item = flatWhite)), venueId = 1), null, null).blockingGet()
    }

    @Test
    fun aCardIsCheckedByTheGatewayKeptAndUsedToTopUp() {
        // This card number differs from the good one only in its last digit. The gateway refuses
        // it, and the refusal surfaces as AddCardException with the gateway's message.
        payments.addCard(CreditCardEntity(cardNo = "4111111111111112", expiry = "12/30", cvv = "123"), GatewayType.FatZebra).test().await()
            .assertError { it is AddCardException && it.message == "Card number is invalid" }
        val card = payments.addCard(CreditCardEntity(cardNo = "4111111111111111", expiry = "12/30", cvv = "123", nickname = "Work"), GatewayType.FatZebra).blockingGet()
        assertEquals("Visa ending 1111", card.description)
        assertEquals(listOf(card.id), payments.fetchPaymentSources().blockingGet().map { it.id })

        // A 35.00 top-up leaves the balance at 35.0, so the account started empty.
        payments.topup(TopupRequest(BigDecimal("35.00"), paymentSource = card)).blockingAwait()
        assertEquals(35.0, users.getCurrentUser().blockingGet().balance.total, 0.001)
        val plan = payments.fetchTopupPlans().blockingGet().first()
        payments.setAutoTopup(AutoTopupRequest(plan, card)).blockingAwait()
        // The user record keeps the plan id as a string.
        assertEquals(plan.id.toString(), users.getCurrentUser().blockingGet().autoTopupPlanId)
        // The payment methods come back in this fixed order.
        assertEquals(listOf("payg", "auto-top-up", "manual-top-up"), payments.fetchPaymentMethods().blockingGet().map { it.id })

        // deletePaymentSource answers with a Single, hence blockingGet rather than blockingAwait.
        payments.deletePaymentSource(card).blockingGet()
        assertTrue(payments.fetchPaymentSources().blockingGet().isEmpty())
    }

    @Test
    fun stampsAreEarnedByOrdersAndQrCodesAndRedeemedForFreeItems() {
        Server.state.customer(1)!!.balance = 100.0
        // Venue 1 needs 9 stamps per free item. Ten coffees therefore give one free item with 1
        // stamp left over, which is what the first card shows.
        buyCoffees(10)
        loyalty.submitLoyaltyQr("BTQ:3:table7").blockingAwait()
        // A QR code counts only once, so the second scan is refused with a message. The first
        // scan's stamp appears on the second card.
        loyalty.submitLoyaltyQr("BTQ:3:table7").test().await().assertError { it.message == "This QR code has been used already." }

        val cards = loyalty.fetchLoyalty().blockingGet().venueLoyalty.associateBy { it.venueName }
        assertEquals(1, cards.getValue("Harbour Bean").count)
        assertEquals(1, cards.getValue("Harbour Bean").freeCoffee)
        assertEquals(1, cards.getValue("Morning Street Cafe").count)

        assertEquals(1, loyalty.redeem(cards.getValue("Harbour Bean"), 1).blockingGet().quantity)
        // Once the free item has been used, a second redemption comes back as a raw HttpException
        // with code 400, not an app exception.
        loyalty.redeem(cards.getValue("Harbour Bean"), 1).test().await().assertError { it is HttpException && it.code() == 400 }
    }

    @Test
    fun historyListsPastOrdersAndEmailsAReceipt() {
        // A balance of 10.0 covers one coffee, and that order's total of 4.50 then appears in the
        // history.
        Server.state.customer(1)!!.balance = 10.0
        buyCoffees(1)
        val transactions = TransactionRemoteSourceImpl(api.transactionHistory())
        val history = transactions.fetchTransactionHistory(TransactionHistoryRequest()).blockingGet().items
        assertEquals("4.50", history.single().total)
        assertEquals("Harbour Bean", history.single().venue)

        transactions.emailReceipt(history.single()).blockingAwait()
        // The outbox records the receipt sent to the account's address, with the order id and
        // total in its code field.
        assertEquals("demo@example.com" to "${history.single().id}: 4.50", Server.state.outbox.last().let { it.to to it.code })
    }
}
