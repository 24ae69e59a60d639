/*
 * Drives the driver's money screens (balance, settlement records, withdrawal and bank cards)
 * against the stub platform server. Each test opens the My tab, seeds server state through
 * PlatformServer or direct API calls, then steps through activities by clicking view ids. It
 * checks shown text, toasts and, where the UI shows nothing, the server's own lists. paidOrder and
 * balance are shared setup: the first credits a freight amount, the second opens the balance
 * screen once its amount has loaded.
 */
package com.sollaro.ctms_drivers.home.my;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.home.my.balance.BalanceActivity;
import com.sollaro.ctms_drivers.home.my.balance.ShippingRecordActivity;
import com.sollaro.ctms_drivers.home.my.balance.TransactionRecordsActivity;
import com.sollaro.ctms_drivers.home.my.balance.WithdrawDepositActivity;
import com.sollaro.ctms_drivers.home.my.bank.AddCardActivity;
import com.sollaro.ctms_drivers.home.my.bank.BankCardListActivity;

import org.junit.Test;

import stubserver.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MoneyJobsTest extends MyTabTest {

    /** An order the driver carried, paid online by the shipper: its freight is settled to the driver's balance. */
    private String paidOrder(String freight) throws Exception {
        // The two zeros and both addresses are fixed; only the freight varies, and it becomes the
        // amount later shown on the balance and settlement screens.
        String order = PlatformServer.publishOrder("0", "0", freight, "上海市浦东新区张江路1号", "上海市徐汇区漕溪路2号");
        // The order is taken for this driver's code before it is marked paid, so the paid freight
        // belongs to this driver.
        post("order/theSingle", "code", order, "driverCode", code);
        PlatformServer.markPaid(order);
        return order;
    }

    private BalanceActivity balance() throws Exception {
        final BalanceActivity balance = open(R.id.ll_money, BalanceActivity.class);
        // The amount loads after the screen opens, so callers get the activity only once a "¥"
        // value is shown rather than a placeholder.
        await(() -> text(balance, R.id.tv_money).startsWith("¥"));
        return balance;
    }

    @Test
    public void balanceAndSettlementRecords() throws Exception {
        myTab();
        String order = paidOrder("300");
        BalanceActivity balance = balance();
        // Freight "300" is shown with a space after the symbol and two decimals: "¥ 300.00".
        assertEquals("¥ 300.00", text(balance, R.id.tv_money));
        assertEquals("¥ 300.00", text(balance, R.id.tv_amount_cash));
        // The rl_top_up row opens the shipping (settlement) records, whose first row is the order
        // just paid.
        ShippingRecordActivity records = next(click(balance, R.id.rl_top_up), ShippingRecordActivity.class);
        assertEquals("订单号：" + order, rowText(records, 0, R.id.tv_order_code));
        assertEquals("收益：300.00", rowText(records, 0, R.id.tv_money));
    }

    @Test
    public void withdrawToANewBankCardThenSeeTheRecord() throws Exception {
        myTab();
        paidOrder("300");
        BalanceActivity balance = balance();
        WithdrawDepositActivity withdraw = next(click(balance, R.id.rl_apply), WithdrawDepositActivity.class);
        BankCardListActivity cards = next(click(withdraw, R.id.ll_bank), BankCardListActivity.class);
        AddCardActivity add = next(click(cards, R.id.tv_add), AddCardActivity.class);
        type(add, R.id.et_card_number, "6222020000001234");
        type(add, R.id.et_name, "李师傅");
        click(add, R.id.tv_add);
        awaitToast("银行卡已添加");
        assertEquals("李师傅--6222020000001234", rowText(returnTo(cards, add), 0, R.id.tv_info));
        // Choosing the first card closes the list and puts that card's number on the withdraw
        // screen.
        clickRow(cards, 0, 0);
        assertEquals("6222020000001234", text(returnTo(withdraw, cards), R.id.tv_bank));
        type(withdraw, R.id.et_money, "100");
        click(withdraw, R.id.tv_affirm);
        awaitToast("提现申请已提交");
        returnTo(balance, withdraw);
        // Withdrawing 100 from 300 freezes 100 and leaves 300 - 100 = 200 withdrawable; the frozen
        // figure updates asynchronously, so it is awaited before the cash figure is checked.
        await(() -> text(balance, R.id.tv_amount_frozen).equals("¥ 100.00"));
        assertEquals("¥ 200.00", text(balance, R.id.tv_amount_cash));
        TransactionRecordsActivity records = next(click(balance, R.id.rl_transaction_records), TransactionRecordsActivity.class);
        assertEquals("金额 : 100.00", rowText(records, 0, R.id.tv_money));
        // A new withdrawal appears first in the transaction records with status 处理中.
        assertEquals("处理中", rowText(records, 0, R.id.tv_status));
    }

    @Test
    public void withdrawRefusesWhatItChecks() throws Exception {
        myTab();
        paidOrder("50");
        // Saving the card straight through the API lets this test skip the add-card screen.
        asMe("commonBankCardInfo/save", "bank", "中国银行", "bankNo", "", "bankAccount", "6217000000005678", "accountName", "李师傅");
        WithdrawDepositActivity withdraw = next(click(balance(), R.id.rl_apply), WithdrawDepositActivity.class);
        // The checks fire in order: empty amount, zero amount, no card chosen, then an amount over
        // the balance (80 against 50 credited).
        click(withdraw, R.id.tv_affirm);
        awaitToast("请输入提现金额");
        type(withdraw, R.id.et_money, "0");
        click(withdraw, R.id.tv_affirm);
        awaitToast("输入金额不能小于0");
        type(withdraw, R.id.et_money, "80");
        click(withdraw, R.id.tv_affirm);
        awaitToast("请选择提现银行卡");
        BankCardListActivity cards = next(click(withdraw, R.id.ll_bank), BankCardListActivity.class);
        clickRow(cards, 0, 0);
        click(returnTo(withdraw, cards), R.id.tv_affirm);
        awaitToast("可提现余额不足");
        // After every refusal, the server's withdrawal list is still empty.
        assertTrue(asMe("transfer/transferApplyList", "page", "1").contains("\"list\":[]"));
    }

    @Test
    public void deleteABankCard() throws Exception {
        myTab();
        asMe("commonBankCardInfo/save", "bank", "中国银行", "bankNo", "", "bankAccount", "6217000000005678", "accountName", "李师傅");
        WithdrawDepositActivity withdraw = next(click(balance(), R.id.rl_apply), WithdrawDepositActivity.class);
        final BankCardListActivity cards = next(click(withdraw, R.id.ll_bank), BankCardListActivity.class);
        clickRow(cards, 0, R.id.tv_delete);
        awaitToast("删除成功");
        // The row disappears asynchronously after the delete toast, so its count is awaited before
        // the server list is checked.
        await(() -> rows(cards, 0).getChildCount() == 0);
        assertTrue(asMe("commonBankCardInfo", "page", "1").contains("\"list\":[]"));
    }
}
