package gui;

public class FrmCadTransportadora extends FrmDialogPadrao {

	private static final long serialVersionUID = 1L;

	public FrmCadTransportadora(Gravity gravity) {
		super(gravity);
	}

}
