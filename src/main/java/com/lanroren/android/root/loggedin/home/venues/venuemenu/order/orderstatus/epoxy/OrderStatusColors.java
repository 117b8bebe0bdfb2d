/*
 * Picks one of three colour resource ids for an order status given as text, or for a group-party
 * status given as an enum. Each public method hands off to a private switch.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.epoxy;

import com.brivobex.data.orderparty.model.OrderPartyStatusEnum;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

// Maps order statuses to colour resource ids.
public abstract class OrderStatusColors {

  public static final int getStatusColorByName(@NotNull String statusName) {
    return statusColor(statusName);
  }

  public static final int getPartyStatusColor(@NotNull OrderPartyStatusEnum status) {
    return partyStatusColor(status);
  }

  private static final int partyStatusColor(OrderPartyStatusEnum status) {
    // Each constant listed here falls into one of three colour groups. Any other constant reaches
    // the default branch and throws NoWhenBranchMatchedException, and a null status throws
    // NullPointerException.
    switch (status) {
      case INVITED:
      case ACCEPTED:
      case ORDER_PAID:
        return 2131099755;
      case ORDER_PLACED:
      case ORDER_SUBMITTED:
        return 2131099827;
      case ORDER_FAILED:
      case DECLINED:
        return 2131099756;
      default:
        throw new NoWhenBranchMatchedException();
    }
  }

  private static final int statusColor(String statusName) {
    // An unrecognised name falls to the same colour as PENDING and READY. For example,
    // "REJECTED-TIMEOUT" gets the same id as the DECLINED party status, and "ACCEPTED" shares
    // ORDER_PLACED's id. A null name throws NullPointerException.
    switch (statusName) {
      case "ACCEPTED":
        return 2131099827;
      case "PAYMENT_FAILED":
      case "REJECTED-VENDOR":
      case "REJECTED-TIMEOUT":
        return 2131099756;
      case "PENDING":
      case "READY":
      default:
        return 2131099755;
    }
  }
}
