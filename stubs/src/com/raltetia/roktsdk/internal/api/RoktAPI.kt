// Stand-in for the Rokt SDK's Retrofit API. The ad service is not rebuilt, so it declares no calls.
package com.raltetia.roktsdk.internal.api

interface RoktAPI
