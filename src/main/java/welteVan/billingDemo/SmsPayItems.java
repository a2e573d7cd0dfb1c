package welteVan.billingDemo;

/**
 *
 * 代码标示
 */
public enum SmsPayItems {
	Coin_1( 0 ),
	Coin_2( 1 ),
	Coin_3( 2 ),
	Coin_4( 3 ),
	Coin_5( 4 ),
	Coin_6( 5 ),
	Coin_7( 6 ),
	Coin_8( 7 ),
	Coin_9( 8 ),
	Coin_10( 9 ),
	;
    
    private int value = 0;
     private SmsPayItems(int value) {
        this.value = value;


    }
    
    public int value() {
    	return value;
    }
}
