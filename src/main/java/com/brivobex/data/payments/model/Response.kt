package com.brivobex.data.payments.model

/**
 * The response part of a PayPal sign-in request; nothing in the app fills or reads its fields.
 */
class Response
