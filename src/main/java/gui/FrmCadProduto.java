package gui;

public class FrmCadProduto extends FrmDialogPadrao {

	private static final long serialVersionUID = 1L;

	public FrmCadProduto(Gravity gravity) {
		super(gravity);
	}

}
