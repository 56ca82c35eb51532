/*
 * Product registration screen on FrmCadPadrao, wired to ProdutoFacade. Its single Descrição field
 * both describes each record and holds the record's only editable value.
 */
package gui;

import javax.swing.JTextField;

import model.facade.ProdutoFacade;
import model.pojo.Produto;

public class FrmCadProduto extends FrmCadPadrao<Produto> {

	private static final long serialVersionUID = 1L;

	private JTextField tfDescricao = null;

	public FrmCadProduto(Gravity gravity) {
		super(gravity, Produto::new, ProdutoFacade::listAll, ProdutoFacade::create, ProdutoFacade::update,
				ProdutoFacade::delete);
		initialize("Cadastro de Produtos");
	}

	@Override
	protected String descrever(Produto produto) {
		return produto.getDescricao();
	}

	@Override
	protected void adicionarCampos() {
		adicionarCampo("Descrição:", getTfDescricao());
	}

	@Override
	protected void mostrar(Produto produto) {
		// Uses the field directly, so it relies on adicionarCampos having created it.
		tfDescricao.setText(produto.getDescricao());
	}

	@Override
	protected void preencher(Produto produto) {
		// The text is stored without trimming.
		produto.setDescricao(tfDescricao.getText());
	}

	private JTextField getTfDescricao() {
		if (tfDescricao == null) {
			tfDescricao = new JTextField();
		}
		return tfDescricao;
	}
}
