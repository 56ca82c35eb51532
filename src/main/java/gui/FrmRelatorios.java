/*
 * Builds a fixed-size report dialog with three titled panels and one button that passes the chosen
 * filters to ReportFactory. Each panel collects the filters for one kind of movement report.
 * Client, supplier, product and weighing lists are loaded once when the dialog is built and fill
 * the combo boxes; a combo's selected index is later used to fetch the matching record's id from
 * the same list. Clicking a panel sets opcao to 1, 2 or 3, enables that panel's fields and
 * disables the other two. The button switches on opcao to decide which fields to read and which
 * report template to use. The radio buttons are not in a ButtonGroup, so each radio listener
 * deselects the buttons it competes with by hand.
 */
package gui;

import com.toedter.calendar.JDateChooser;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

import model.facade.ClienteFacade;
import model.facade.PesagemFacade;
import model.facade.ProdutoFacade;
import model.facade.VeiculoFacade;
import model.pojo.Cliente;
import model.pojo.Pesagem;
import model.pojo.Produto;
import model.pojo.Veiculo;

import net.sf.jasperreports.engine.JRException;

import reports.ReportFactory;

public class FrmRelatorios extends FrmDialogPadrao {

	private static final long serialVersionUID = 1L;
	private JPanel pnPrincipal = null;
	private JComboBox cbClientesFornecedores01 = null;
	private JRadioButton rbCliente = null;
	private JRadioButton rbFornecedor = null;
	private JComboBox cbProdutos = null;
	private JLabel lbProduto = null;
	private JLabel lbDataInicial = null;
	private JLabel lbDataFinal = null;
	private JButton btGerarRelatorio = null;
	private JDateChooser clDataInicial = null;
	private JDateChooser clDataFinal = null;
	private Gravity gravity;	
	/**
	 * These initializers run after the superclass constructor returns and before initialize(), so
	 * the lists are ready when the getters fill the combo boxes. The data is read only once, so
	 * records added later appear only in a newly opened dialog. The lists must keep their loaded
	 * order, because combo indexes are mapped straight back into them.
	 */
	private ArrayList<Cliente> clientes = ClienteFacade.listAllClientes();
	private ArrayList<Cliente> fornecedores = ClienteFacade.listAllFornecedores();
	private ArrayList<Pesagem> pesagens = PesagemFacade.listEntrada();
	private ArrayList<Produto> produtos = ProdutoFacade.listAll();
	private ArrayList<Veiculo> veiculos = VeiculoFacade.listAll();
	private JComboBox cbContainer = null;
	private JLabel jLabel = null;
	private JLabel lblSelecioneContainer;
	private JRadioButton rbMovimentacaoGeral = null;
	private JRadioButton rbMovimentacaoCliente;
	private JRadioButton rbMovimentacaoFornecedor;
	private JLabel lblProduto;
	private JLabel lblDataInicial;
	private JLabel lblDataFinal;
	private JLabel lblDataInicial02;
	private JDateChooser clDataInicial02;
	private JLabel lblDataFinal02;
	private JDateChooser clDataFinal02;
	private JLabel lblDataInicial03;
	private JLabel lblDataFinal03;
	private JDateChooser clDataInicial03;
	private JDateChooser clDataFinal03;
	/**
	 * Stays 0 until a panel is clicked, then holds 1, 2 or 3 for painel01, painel02 or painel03.
	 * The button's switch reads it, and 0 falls through to the default prompt.
	 */
	private int opcao = 0;
	/**
	 * Written just before each ReportFactory call from the current selection. idCliente also holds
	 * a supplier id when a supplier branch runs, and holds 0 for the general report.
	 */
	private int idCliente = 0;
	private int idProduto = 0;
	private JRadioButton rbCliente02;
	private JRadioButton rbFornecedor02;
	private JComboBox cbClientesFornecedores02;

	/**
	 * Building the object also shows it, because initialize() ends with setVisible(true) before
	 * setCenterDesktop runs again here.
	 */
	public FrmRelatorios(Gravity gravity) {
		super(gravity);
		this.gravity = gravity;
		initialize();
		setCenterDesktop();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		this.setSize(414, 700);
		this.setTitle("Relatórios de movimentação");
		// getPnPrincipal creates every component that the ativa/desativa methods touch, so it must
		// run before any of them. Those methods are only reached from mouse clicks after
		// construction finishes.
		this.setContentPane(getPnPrincipal());		
		this.setResizable(false);			
		this.setCenterDesktop();
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		// The dialog becomes visible inside the constructor call chain, before the constructor's
		// own setCenterDesktop call.
		this.setVisible(true);
	}

	/**
	 * This method initializes pnPrincipal	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPnPrincipal() {
		// Lazy guard: the whole tree is built on the first call, and later calls return the same
		// panel.
		if (pnPrincipal == null) {						
			pnPrincipal = new JPanel();
			// With a null layout each child is placed by setBounds. painel01 spans y 11 to 239,
			// painel02 y 250 to 454, painel03 y 465 to 614, and the button y 625 to 660, all
			// inside the 700-pixel-high dialog.
			pnPrincipal.setLayout(null);
			pnPrincipal.add(getBtGerarRelatorio(), null);
			
			JPanel painel03 = new JPanel();
			// A click on the panel area selects report 3 and moves the enabled state to this
			// panel. Only a click count of 1 is acted on: the second press of a double click
			// reports 2 and is ignored, but the first press has already switched the panel.
			painel03.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent click) {
					if(click.getClickCount() == 1){
						opcao = 3;
						ativaCamposPainel03();
						desativaCamposPainel01();
						desativaCamposPainel02();
					}
				}
			});
			painel03.setFont(new Font("Tahoma", Font.PLAIN, 12));
			// The title is drawn centered at the top over the look-and-feel's default titled
			// border, with black text.
			painel03.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "Movimentação por Container", TitledBorder.CENTER, TitledBorder.TOP, null, new Color(0, 0, 0)));
			painel03.setBounds(10, 465, 388, 149);
			pnPrincipal.add(painel03);
			
			lblSelecioneContainer = new JLabel();
			lblSelecioneContainer.setEnabled(false);
			lblSelecioneContainer.setText("Selecione o número do Container");
			
			lblDataInicial03 = new JLabel("Data Inicial:");
			lblDataInicial03.setEnabled(false);
			lblDataInicial03.setFont(new Font("Tahoma", Font.PLAIN, 12));
			
			clDataInicial03 = new JDateChooser();
			clDataInicial03.setEnabled(false);
			clDataInicial03.setFont(new Font("Tahoma", Font.PLAIN, 13));
			clDataInicial03.setDateFormatString("dd/MM/yyyy");
			
			lblDataFinal03 = new JLabel("Data Final:");
			lblDataFinal03.setEnabled(false);
			lblDataFinal03.setFont(new Font("Tahoma", Font.PLAIN, 12));
			
			clDataFinal03 = new JDateChooser();
			clDataFinal03.setEnabled(false);
			clDataFinal03.setFont(new Font("Tahoma", Font.PLAIN, 13));
			clDataFinal03.setDateFormatString("dd/MM/yyyy");
			// GroupLayout needs every component in both the horizontal and the vertical group.
			// getCbContainer is called in both and returns the same lazily created instance; a new
			// combo on each call would put two different components in the layout.
			GroupLayout gl_painel03 = new GroupLayout(painel03);
			gl_painel03.setHorizontalGroup(
				gl_painel03.createParallelGroup(Alignment.LEADING)
					.addGroup(gl_painel03.createSequentialGroup()
						.addContainerGap()
						.addGroup(gl_painel03.createParallelGroup(Alignment.LEADING)
							.addComponent(getCbContainer(), 0, 356, Short.MAX_VALUE)
							.addComponent(lblSelecioneContainer, GroupLayout.PREFERRED_SIZE, 355, GroupLayout.PREFERRED_SIZE)
							.addGroup(gl_painel03.createSequentialGroup()
								.addComponent(lblDataInicial03, GroupLayout.PREFERRED_SIZE, 175, GroupLayout.PREFERRED_SIZE)
								.addGap(6)
								.addComponent(lblDataFinal03, GroupLayout.PREFERRED_SIZE, 175, GroupLayout.PREFERRED_SIZE))
							.addGroup(gl_painel03.createSequentialGroup()
								.addComponent(clDataInicial03, GroupLayout.PREFERRED_SIZE, 175, GroupLayout.PREFERRED_SIZE)
								.addGap(6)
								.addComponent(clDataFinal03, GroupLayout.PREFERRED_SIZE, 175, GroupLayout.PREFERRED_SIZE)))
						.addContainerGap())
			);
			// Vertical stack: a 16-high label, a 32-high combo, 15-high date labels, then 32-high
			// date choosers. The final gap starts at 34 and can grow.
			gl_painel03.setVerticalGroup(
				gl_painel03.createParallelGroup(Alignment.LEADING)
					.addGroup(gl_painel03.createSequentialGroup()
						.addComponent(lblSelecioneContainer, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(ComponentPlacement.RELATED)
						.addComponent(getCbContainer(), GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(ComponentPlacement.UNRELATED)
						.addGroup(gl_painel03.createParallelGroup(Alignment.LEADING)
							.addComponent(lblDataInicial03, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
							.addComponent(lblDataFinal03, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE))
						.addGap(6)
						.addGroup(gl_painel03.createParallelGroup(Alignment.LEADING)
							.addComponent(clDataInicial03, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
							.addComponent(clDataFinal03, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE))
						.addContainerGap(34, Short.MAX_VALUE))
			);
			painel03.setLayout(gl_painel03);
			
			JPanel painel01 = new JPanel();
			// Same pattern as painel03: a single click makes this panel active with opcao 1 and
			// disables the other two panels' fields.
			painel01.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent click) {
					if(click.getClickCount() == 1){						
						opcao = 1;
						ativaCamposPainel01();
						
						desativaCamposPainel02();
						desativaCamposPainel03();
					}
				}
			});
			painel01.setFont(new Font("Tahoma", Font.PLAIN, 12));
			painel01.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "Movimentação Cliente/Fornecedor  X Produto", TitledBorder.CENTER, TitledBorder.TOP, null, null));
			// Every field in this panel starts disabled and is only enabled through
			// ativaCamposPainel01.
			painel01.setBounds(10, 11, 388, 228);
			pnPrincipal.add(painel01);			
			
			lblProduto = new JLabel("Produto:");
			lblProduto.setEnabled(false);
			lblProduto.setFont(new Font("Tahoma", Font.PLAIN, 12));
			
			lblDataInicial = new JLabel("Data Inicial:");
			lblDataInicial.setEnabled(false);
			lblDataInicial.setFont(new Font("Tahoma", Font.PLAIN, 12));
			
			lblDataFinal = new JLabel("Data Final:");
			lblDataFinal.setEnabled(false);
			lblDataFinal.setFont(new Font("Tahoma", Font.PLAIN, 12));
			GroupLayout gl_painel01 = new GroupLayout(painel01);
			// The getters are called again in the vertical group below; the lazy null checks make
			// both groups reference the same components.
			gl_painel01.setHorizontalGroup(
				gl_painel01.createParallelGroup(Alignment.LEADING)
					.addGroup(gl_painel01.createSequentialGroup()
						.addContainerGap()
						.addGroup(gl_painel01.createParallelGroup(Alignment.LEADING)
							.addGroup(gl_painel01.createSequentialGroup()
								.addComponent(getCbProdutos(), 0, 356, Short.MAX_VALUE)
								.addContainerGap())
							.addGroup(gl_painel01.createSequentialGroup()
								.addGroup(gl_painel01.createParallelGroup(Alignment.LEADING)
									.addComponent(getCbClientesFornecedores01(), 0, 356, Short.MAX_VALUE)
									.addGroup(gl_painel01.createSequentialGroup()
										.addComponent(getRbCliente(), GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(ComponentPlacement.RELATED)
										.addComponent(getRbFornecedor(), GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)))
								.addContainerGap())
							.addGroup(gl_painel01.createSequentialGroup()
								.addComponent(lblProduto, GroupLayout.DEFAULT_SIZE, 364, Short.MAX_VALUE)
								.addGap(2))
							.addGroup(gl_painel01.createSequentialGroup()
								.addGroup(gl_painel01.createParallelGroup(Alignment.TRAILING, false)
									.addComponent(lblDataInicial, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
									.addComponent(getClDataInicial(), Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 175, GroupLayout.PREFERRED_SIZE))
								.addPreferredGap(ComponentPlacement.RELATED)
								.addGroup(gl_painel01.createParallelGroup(Alignment.LEADING)
									.addComponent(lblDataFinal, GroupLayout.PREFERRED_SIZE, 175, GroupLayout.PREFERRED_SIZE)
									.addComponent(getClDataFinal(), GroupLayout.DEFAULT_SIZE, 175, Short.MAX_VALUE))
								.addContainerGap())))
			);
			gl_painel01.setVerticalGroup(
				gl_painel01.createParallelGroup(Alignment.LEADING)
					.addGroup(gl_painel01.createSequentialGroup()
						.addContainerGap()
						.addGroup(gl_painel01.createParallelGroup(Alignment.BASELINE)
							.addComponent(getRbCliente(), GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
							.addComponent(getRbFornecedor(), GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(ComponentPlacement.UNRELATED)
						.addComponent(getCbClientesFornecedores01(), GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(ComponentPlacement.UNRELATED)
						.addComponent(lblProduto)
						.addPreferredGap(ComponentPlacement.RELATED)
						.addComponent(getCbProdutos(), GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(ComponentPlacement.UNRELATED)
						.addGroup(gl_painel01.createParallelGroup(Alignment.BASELINE)
							.addComponent(lblDataInicial)
							.addComponent(lblDataFinal))
						.addPreferredGap(ComponentPlacement.RELATED)
						.addGroup(gl_painel01.createParallelGroup(Alignment.LEADING)
							.addComponent(getClDataInicial(), GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
							.addComponent(getClDataFinal(), GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE))
						.addContainerGap(12, Short.MAX_VALUE))
			);
			// Gives the two date labels and the two date choosers one shared width, taken from the
			// largest of their preferred widths, so the two columns line up.
			gl_painel01.linkSize(SwingConstants.HORIZONTAL, new Component[] {lblDataInicial, lblDataFinal, getClDataInicial(), getClDataFinal()});
			painel01.setLayout(gl_painel01);
			
			JPanel painel02 = new JPanel();
			// A single click makes painel02 active with opcao 2 and disables the other two panels.
			painel02.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent click) {
					if(click.getClickCount() == 1){
						opcao = 2;
						ativaCamposPainel02();
						
						desativaCamposPainel01();
						desativaCamposPainel03();						
					}					
				}
			});
			painel02.setFont(new Font("Tahoma", Font.PLAIN, 12));
			painel02.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "Movimentação Cliente/Fornecedor X Período", TitledBorder.CENTER, TitledBorder.TOP, null, null));
			// Sits 11 pixels below painel01's bottom edge at y 239.
			painel02.setBounds(10, 250, 388, 204);
			pnPrincipal.add(painel02);
			
			rbMovimentacaoCliente = new JRadioButton("Movimentação Cliente");
			rbMovimentacaoCliente.setEnabled(false);
			rbMovimentacaoCliente.setFont(new Font("Tahoma", Font.PLAIN, 11));
			// Outside a ButtonGroup, clicking a selected radio toggles it off, so the isSelected
			// check skips doClick when the user has just cleared it. doClick fires rbCliente02's
			// listener, which fills cbClientesFornecedores02 with client names and selects this
			// radio again. Choosing the movement type therefore also picks the party and loads the
			// combo.
			rbMovimentacaoCliente.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					rbMovimentacaoFornecedor.setSelected(false);
					rbMovimentacaoGeral.setSelected(false);
					if(rbMovimentacaoCliente.isSelected() && !rbCliente02.isSelected()) rbCliente02.doClick();
				}

			});
			
			rbMovimentacaoFornecedor = new JRadioButton("Movimentação Fornecedor");
			rbMovimentacaoFornecedor.setEnabled(false);
			rbMovimentacaoFornecedor.setFont(new Font("Tahoma", Font.PLAIN, 11));
			rbMovimentacaoFornecedor.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {					
					rbMovimentacaoCliente.setSelected(false);
					rbMovimentacaoGeral.setSelected(false);					
					// Mirrors the client case: doClick on rbFornecedor02 fills the combo from
					// fornecedores and keeps this radio selected.
					if(rbMovimentacaoFornecedor.isSelected() && !rbFornecedor02.isSelected()) rbFornecedor02.doClick();
				}
			});
			
			lblDataInicial02 = new JLabel("Data Inicial:");
			lblDataInicial02.setEnabled(false);
			lblDataInicial02.setFont(new Font("Tahoma", Font.PLAIN, 12));
			
			clDataInicial02 = new JDateChooser();
			clDataInicial02.setEnabled(false);
			clDataInicial02.setFont(new Font("Tahoma", Font.PLAIN, 13));
			clDataInicial02.setDateFormatString("dd/MM/yyyy");
			
			lblDataFinal02 = new JLabel("Data Final:");
			lblDataFinal02.setEnabled(false);
			lblDataFinal02.setFont(new Font("Tahoma", Font.PLAIN, 12));
			
			clDataFinal02 = new JDateChooser();
			clDataFinal02.setEnabled(false);
			clDataFinal02.setFont(new Font("Tahoma", Font.PLAIN, 13));
			clDataFinal02.setDateFormatString("dd/MM/yyyy");
			
			rbCliente02 = new JRadioButton();
			// Deselects rbFornecedor02, forces the client movement radio on and the other two off,
			// then reloads the combo. The listener does not check its own selected state, so a
			// click that toggles it off still reloads the clients and selects the client movement.
			rbCliente02.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					rbFornecedor02.setSelected(false);
					rbMovimentacaoCliente.setSelected(true);
					rbMovimentacaoGeral.setSelected(false);
					rbMovimentacaoFornecedor.setSelected(false);
					// Clearing first keeps client and supplier names from mixing, so that combo
					// index i always matches clientes.get(i) in case 2.
					cbClientesFornecedores02.removeAllItems();
					for (Cliente cliente : clientes)	{
						cbClientesFornecedores02.addItem(cliente.getNome());
					}
				}
			});
			rbCliente02.setText("Cliente");
			rbCliente02.setFont(new Font("Tahoma", Font.PLAIN, 11));
			rbCliente02.setEnabled(false);
			
			rbFornecedor02 = new JRadioButton();
			// Supplier counterpart: marks the supplier movement selected and rebuilds the combo
			// from fornecedores in list order, which case 2 relies on for fornecedores.get(index).
			rbFornecedor02.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					rbCliente02.setSelected(false);
					rbMovimentacaoGeral.setSelected(false);
					rbMovimentacaoCliente.setSelected(false);
					rbMovimentacaoFornecedor.setSelected(true);					
					
					cbClientesFornecedores02.removeAllItems();
					for (Cliente fornecedor : fornecedores)	{
						cbClientesFornecedores02.addItem(fornecedor.getNome());
					}
				}
			});
			rbFornecedor02.setText("Fornecedor");
			rbFornecedor02.setFont(new Font("Tahoma", Font.PLAIN, 11));
			rbFornecedor02.setEnabled(false);
			
			// Starts empty and disabled. Only the rbCliente02 and rbFornecedor02 listeners fill
			// it.
			cbClientesFornecedores02 = new JComboBox();
			cbClientesFornecedores02.setFont(new Font("Tahoma", Font.PLAIN, 14));
			cbClientesFornecedores02.setEnabled(false);
			GroupLayout gl_painel02 = new GroupLayout(painel02);
			gl_painel02.setHorizontalGroup(
				gl_painel02.createParallelGroup(Alignment.LEADING)
					.addGroup(gl_painel02.createSequentialGroup()
						.addContainerGap()
						.addGroup(gl_painel02.createParallelGroup(Alignment.LEADING)
							.addGroup(gl_painel02.createSequentialGroup()
								.addGroup(gl_painel02.createParallelGroup(Alignment.TRAILING)
									.addGroup(gl_painel02.createParallelGroup(Alignment.LEADING)
										.addComponent(rbMovimentacaoCliente, GroupLayout.PREFERRED_SIZE, 165, GroupLayout.PREFERRED_SIZE)
										.addComponent(rbMovimentacaoFornecedor, GroupLayout.PREFERRED_SIZE, 165, GroupLayout.PREFERRED_SIZE))
									.addComponent(getRbMovimentacaoGeral(), GroupLayout.PREFERRED_SIZE, 165, GroupLayout.PREFERRED_SIZE))
								.addGap(18)
								.addGroup(gl_painel02.createParallelGroup(Alignment.LEADING)
									.addGroup(gl_painel02.createParallelGroup(Alignment.TRAILING)
										.addComponent(clDataFinal02, GroupLayout.PREFERRED_SIZE, 175, GroupLayout.PREFERRED_SIZE)
										.addGroup(gl_painel02.createParallelGroup(Alignment.LEADING)
											.addComponent(lblDataInicial02, GroupLayout.PREFERRED_SIZE, 175, GroupLayout.PREFERRED_SIZE)
											.addComponent(clDataInicial02, GroupLayout.PREFERRED_SIZE, 175, GroupLayout.PREFERRED_SIZE)))
									.addComponent(lblDataFinal02, GroupLayout.PREFERRED_SIZE, 175, GroupLayout.PREFERRED_SIZE)))
							.addGroup(gl_painel02.createSequentialGroup()
								.addComponent(rbCliente02, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
								.addComponent(rbFornecedor02, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
							.addComponent(cbClientesFornecedores02, GroupLayout.PREFERRED_SIZE, 356, GroupLayout.PREFERRED_SIZE)))
			);
			// The gap after the combo can stretch up to Short.MAX_VALUE, so the date and movement
			// columns stay at the bottom of the panel.
			gl_painel02.setVerticalGroup(
				gl_painel02.createParallelGroup(Alignment.LEADING)
					.addGroup(Alignment.TRAILING, gl_painel02.createSequentialGroup()
						.addGroup(gl_painel02.createParallelGroup(Alignment.LEADING)
							.addComponent(rbCliente02, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
							.addComponent(rbFornecedor02, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE))
						.addGap(7)
						.addComponent(cbClientesFornecedores02, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addGroup(gl_painel02.createParallelGroup(Alignment.LEADING)
							.addGroup(gl_painel02.createSequentialGroup()
								.addComponent(lblDataInicial02, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
								.addGap(6)
								.addComponent(clDataInicial02, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(ComponentPlacement.RELATED)
								.addComponent(lblDataFinal02, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(ComponentPlacement.RELATED)
								.addComponent(clDataFinal02, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE))
							.addGroup(gl_painel02.createSequentialGroup()
								.addComponent(rbMovimentacaoCliente)
								.addGap(4)
								.addComponent(rbMovimentacaoFornecedor)
								.addPreferredGap(ComponentPlacement.UNRELATED)
								.addComponent(getRbMovimentacaoGeral())))
						.addContainerGap())
			);
			painel02.setLayout(gl_painel02);
		}
		return pnPrincipal;
	}

	/**
	 * This method initializes cbClientesFornecedores01	
	 * 	
	 * @return javax.swing.JComboBox	
	 */
	private JComboBox getCbClientesFornecedores01() {
		// Created empty. The rbCliente and rbFornecedor listeners fill it, and which list it
		// mirrors depends on the last of the two that was clicked.
		if (cbClientesFornecedores01 == null) {
			cbClientesFornecedores01 = new JComboBox();
			cbClientesFornecedores01.setEnabled(false);
			cbClientesFornecedores01.setFont(new Font("Tahoma", Font.PLAIN, 14));
		}
		return cbClientesFornecedores01;
	}

	/**
	 * This method initializes rbCliente	
	 * 	
	 * @return javax.swing.JRadioButton	
	 */
	private JRadioButton getRbCliente() {
		if (rbCliente == null) {
			rbCliente = new JRadioButton();
			rbCliente.setEnabled(false);
			rbCliente.setFont(new Font("Tahoma", Font.PLAIN, 11));
			rbCliente.setText("Cliente");		
			// Rebuilds the combo from clientes in list order, so picking the third name gives
			// index 2 and case 1 reads clientes.get(2).getId(). It also clears
			// rbMovimentacaoGeral, a painel02 field created later in getPnPrincipal but always
			// before any click can fire.
			rbCliente.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					rbFornecedor.setSelected(false);
					rbMovimentacaoGeral.setSelected(false);
					cbClientesFornecedores01.removeAllItems();
					for (Cliente cliente : clientes)	{
						cbClientesFornecedores01.addItem(cliente.getNome());
					}					
				}
			});
		}		
		return rbCliente;
	}

	/**
	 * This method initializes rbFornecedor	
	 * 	
	 * @return javax.swing.JRadioButton	
	 */
	private JRadioButton getRbFornecedor() {
		if (rbFornecedor == null) {
			rbFornecedor = new JRadioButton();
			rbFornecedor.setEnabled(false);
			rbFornecedor.setFont(new Font("Tahoma", Font.PLAIN, 11));
			rbFornecedor.setText("Fornecedor");
			// Supplier counterpart: clears rbCliente and rbMovimentacaoGeral and rebuilds the
			// combo from fornecedores, matching the fornecedores.get(index) lookup in case 1's
			// supplier branch.
			rbFornecedor.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					rbCliente.setSelected(false);
					rbMovimentacaoGeral.setSelected(false);
					cbClientesFornecedores01.removeAllItems();
					for (Cliente fornecedor : fornecedores)	{
						cbClientesFornecedores01.addItem(fornecedor.getNome());
					}
				}
			});
		}
		return rbFornecedor;
	}

	/**
	 * This method initializes cbProdutos	
	 * 	
	 * @return javax.swing.JComboBox	
	 */
	private JComboBox getCbProdutos() {
		if (cbProdutos == null) {
			cbProdutos = new JComboBox();
			cbProdutos.setEnabled(false);
			cbProdutos.setFont(new Font("Tahoma", Font.PLAIN, 14));
			// Filled once, in produtos order, so cbProdutos' index maps straight to produtos. When
			// the list is not empty, JComboBox selects the first added item, so index 0 is the
			// default. When the list is empty the index is -1, and produtos.get(-1) throws in case
			// 1.
			for (Produto produto : produtos) {
				cbProdutos.addItem(produto.getDescricao());
			}			
		}
		return cbProdutos;
	}

	/**
	 * This method initializes btGerarRelatorio	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getBtGerarRelatorio() {
		if (btGerarRelatorio == null) {
			btGerarRelatorio = new JButton();
			// Absolute position under painel03, using the full 388-pixel panel width.
			btGerarRelatorio.setBounds(new Rectangle(10, 625, 388, 35));
			btGerarRelatorio.setFont(new Font("Tahoma", Font.PLAIN, 16));
			btGerarRelatorio.setText("Gerar Relatório");
			btGerarRelatorio.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {

					// The wait cursor is set on the content panel while the report is produced
					// inside this listener on the event thread. It is put back to the default
					// after the switch.
					Cursor cursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
					pnPrincipal.setCursor(cursor);					
					// Each case reads only its own panel's fields and template path. opcao is the
					// only link between the panel last clicked and what gets generated.
					switch (opcao) {
					case 1:
						// Which party radio is selected decides both the list used for the id
						// lookup and the template. desativaCamposPainel01 clears both radios, so
						// returning to this panel requires a new choice or the final else shows a
						// prompt.
						if(rbCliente.isSelected()){
							try {
								Date dataI = clDataInicial.getDate();
								Date dataF = clDataFinal.getDate();
								// The index is only meaningful if the combo was filled from
								// clientes, which the rbCliente listener does. With nothing
								// selected, getSelectedIndex is -1, get(-1) throws
								// IndexOutOfBoundsException, and the generic catch below shows the
								// dialog.
								idCliente = clientes.get(cbClientesFornecedores01.getSelectedIndex()).getId();								
								idProduto = produtos.get(cbProdutos.getSelectedIndex()).getId();
								
								ReportFactory report = new ReportFactory();
								// The client and supplier branches call the same ReportFactory
								// method and differ only in template path and source list.
								report.movimentacaoClienteFornecedorXProdutoXPeriodo("src/reports/MovimentacaoClienteXProdutoXPeriodo.jrxml", idCliente, idProduto, dataI, dataF);								
							}catch (SQLException e1) {
								e1.printStackTrace();
								cursor = Cursor.getDefaultCursor();
								pnPrincipal.setCursor(cursor);
							} 					
							catch (JRException e1) {
								e1.printStackTrace();
								cursor = Cursor.getDefaultCursor();
								pnPrincipal.setCursor(cursor);
							} 
							catch (Exception ex) {
								// This catch takes every remaining exception, such as index errors
								// from empty combos, and is the only one that tells the user.
								// SQLException and JRException are only printed to the stack
								// trace.
								JOptionPane.showMessageDialog(null, "Falha ao gerar o relatório, verifique os campos de data, cliente," +
										" produto ou fornecedor.");
								ex.printStackTrace();
								cursor = Cursor.getDefaultCursor();
								pnPrincipal.setCursor(cursor);
							}
						}
						else if(rbFornecedor.isSelected()){
							try {
								Date dataI = clDataInicial.getDate();
								Date dataF = clDataFinal.getDate();
								// Valid only while the combo holds supplier names, which the
								// rbFornecedor listener guarantees whenever rbFornecedor is
								// selected.
								idCliente = fornecedores.get(cbClientesFornecedores01.getSelectedIndex()).getId();
								idProduto = produtos.get(cbProdutos.getSelectedIndex()).getId();														
								
								ReportFactory report = new ReportFactory();
								report.movimentacaoClienteFornecedorXProdutoXPeriodo("src/reports/MovimentacaoFornecedorXProdutoXPeriodo.jrxml", idCliente, idProduto, dataI, dataF);								
							}catch (SQLException e1) {
								cursor = Cursor.getDefaultCursor();
								pnPrincipal.setCursor(cursor);
								e1.printStackTrace();
								cursor = Cursor.getDefaultCursor();
								pnPrincipal.setCursor(cursor);
							} 					
							catch (JRException e1) {
								e1.printStackTrace();
								cursor = Cursor.getDefaultCursor();
								pnPrincipal.setCursor(cursor);
							}
							catch (Exception ex) {
								JOptionPane.showMessageDialog(null, "Falha ao gerar o relatório, verifique os campos de data, cliente," +
										" produto ou fornecedor.");
								ex.printStackTrace();
								cursor = Cursor.getDefaultCursor();
								pnPrincipal.setCursor(cursor);
							}
						}
						else if(!(rbCliente.isSelected()) && !(rbFornecedor.isSelected()))
							JOptionPane.showMessageDialog(null, "Escolha uma opção: Cliente ou Fornecedor");
						break;
					case 2:						
						// The movement radios are tested in the order client, supplier, general.
						// The radio listeners keep at most one of them selected, so at most one
						// branch runs.
						if(rbMovimentacaoCliente.isSelected()){
							try {
								Date dataI = clDataInicial02.getDate();
								Date dataF = clDataFinal02.getDate();
								// Relies on rbCliente02's listener having filled
								// cbClientesFornecedores02 from clientes, which selecting
								// rbMovimentacaoCliente always triggers.
								idCliente = clientes.get(cbClientesFornecedores02.getSelectedIndex()).getId();								
								
								ReportFactory report = new ReportFactory();
								report.movimentacaoClienteFornecedorXPeriodo("src/reports/MovimentacaoCliente.jrxml", idCliente, dataI, dataF);								
							}catch (SQLException e1) {
								e1.printStackTrace();
								cursor = Cursor.getDefaultCursor();
								pnPrincipal.setCursor(cursor);
							} 					
							catch (JRException e1) {
								e1.printStackTrace();
								cursor = Cursor.getDefaultCursor();
								pnPrincipal.setCursor(cursor);
							} 
							catch (Exception ex) {
								JOptionPane.showMessageDialog(null, "Falha ao gerar o relatório, verifique os campos de data, cliente ou fornecedor.");
								ex.printStackTrace();
								cursor = Cursor.getDefaultCursor();
								pnPrincipal.setCursor(cursor);
							}
						}
						else if(rbMovimentacaoFornecedor.isSelected()){
							try {
								Date dataI = clDataInicial02.getDate();
								Date dataF = clDataFinal02.getDate();
								// Uses fornecedores because the supplier movement radio is only
								// selected together with a combo filled by rbFornecedor02's
								// listener.
								idCliente = fornecedores.get(cbClientesFornecedores02.getSelectedIndex()).getId();								
								
								ReportFactory report = new ReportFactory();
								report.movimentacaoClienteFornecedorXPeriodo("src/reports/MovimentacaoFornecedor.jrxml", idCliente, dataI, dataF);
							}catch (SQLException e1) {
								e1.printStackTrace();
								cursor = Cursor.getDefaultCursor();
								pnPrincipal.setCursor(cursor);
							} 					
							catch (JRException e1) {
								e1.printStackTrace();
								cursor = Cursor.getDefaultCursor();
								pnPrincipal.setCursor(cursor);
							} catch (Exception e1) {
								JOptionPane.showMessageDialog(null, "Falha ao gerar o relatório, verifique os campos de data, cliente ou fornecedor.");
								e1.printStackTrace();
								cursor = Cursor.getDefaultCursor();
								pnPrincipal.setCursor(cursor);								
							}
						}
						else if(rbMovimentacaoGeral.isSelected()){
							// The general report ignores the combo and the party radios; only the
							// two period dates are read.
							try {
								Date dataI = clDataInicial02.getDate();
								Date dataF = clDataFinal02.getDate();								
								idCliente = 0; // a movimentação geral não filtra por cliente
								
								ReportFactory report = new ReportFactory();
								report.movimentacaoClienteFornecedorXPeriodo("src/reports/MovimentacaoGeral.jrxml", idCliente, dataI, dataF);
								
							}catch (SQLException e1) {
								e1.printStackTrace();
								cursor = Cursor.getDefaultCursor();
								pnPrincipal.setCursor(cursor);
							} 					
							catch (JRException e1) {
								e1.printStackTrace();
								cursor = Cursor.getDefaultCursor();
								pnPrincipal.setCursor(cursor);
							} 
							catch (Exception e1) {
								JOptionPane.showMessageDialog(null, "Falha ao gerar o relatório, verifique os campos de data, cliente ou fornecedor.");
								e1.printStackTrace();
								cursor = Cursor.getDefaultCursor();
								pnPrincipal.setCursor(cursor);
							}
						}
						else if(!rbCliente02.isSelected() && !rbFornecedor02.isSelected()){
							JOptionPane.showMessageDialog(null, "Escolha uma opção: Cliente ou Fornecedor");
						}
						break;
					case 3:
						// There is no radio choice in this panel: the container text and both
						// dates are read directly.
						try {
							Date dataI = clDataInicial03.getDate();
							Date dataF = clDataFinal03.getDate();
							// The container is passed as text, not as a list index. If pesagens
							// was empty, getSelectedItem returns null, toString throws
							// NullPointerException, and the last catch shows the date/plate
							// message.
							String container = cbContainer.getSelectedItem().toString();
							
							ReportFactory report = new ReportFactory();
							report.geraRelatorioMovimentacaoPlaca("src/reports/MovimentacaoPlaca.jrxml", container, dataI, dataF);
							
						}catch (SQLException e1) {
							e1.printStackTrace();
							cursor = Cursor.getDefaultCursor();
							pnPrincipal.setCursor(cursor);
						} 					
						catch (JRException e1) {
							e1.printStackTrace();
							cursor = Cursor.getDefaultCursor();
							pnPrincipal.setCursor(cursor);
						} catch (Exception ex) {
							JOptionPane.showMessageDialog(null, "Falha ao gerar o relatório, verifique os campos de data e placa.");
							ex.printStackTrace();
							cursor = Cursor.getDefaultCursor();
							pnPrincipal.setCursor(cursor);
						}
						break;
					default:
						// Reached while opcao is still 0, meaning no panel has been clicked since
						// the dialog opened.
						JOptionPane.showMessageDialog(null, "Escolha das opções de relatórios!");
						break;
					}					
					// Runs after every case, including the ones whose catch blocks already reset
					// the cursor, so the wait cursor never stays after the handler returns.
					cursor = Cursor.getDefaultCursor();
					pnPrincipal.setCursor(cursor);				
				}
			});
		}
		return btGerarRelatorio;
	}
	
	/**
	 * Only delegates to the superclass; no extra cleanup happens here.
	 */
	public void dispose(){
		super.dispose();
	}

	/**
	 * This method initializes clDataInicial	
	 * 	
	 * @return com.toedter.calendar.JDateChooser	
	 */
	private JDateChooser getClDataInicial() {
		// Lazy creation makes the horizontal group, the vertical group and linkSize all receive
		// this same chooser.
		if (clDataInicial == null) {
			clDataInicial = new JDateChooser();
			clDataInicial.setEnabled(false);			
			clDataInicial.setFont(new Font("Tahoma", Font.PLAIN, 13));
			clDataInicial.setDateFormatString("dd/MM/yyyy");		
		}
		return clDataInicial;
	}

	/**
	 * This method initializes clDataFinal	
	 * 	
	 * @return com.toedter.calendar.JDateChooser	
	 */
	private JDateChooser getClDataFinal() {
		if (clDataFinal == null) {
			clDataFinal = new JDateChooser();
			clDataFinal.setEnabled(false);			
			clDataFinal.setFont(new Font("Tahoma", Font.PLAIN, 13));
			clDataFinal.setDateFormatString("dd/MM/yyyy");		
		}
		return clDataFinal;
	}

	/**
	 * This method initializes cbContainer	
	 * 	
	 * @return javax.swing.JComboBox	
	 */
	private JComboBox getCbContainer() {
		// Each pesagem adds its container value in list order, so a container shared by several
		// entries is listed once per entry. Case 3 reads the selected item's text.
		if (cbContainer == null) {
			cbContainer = new JComboBox();
			cbContainer.setEnabled(false);
			cbContainer.setFont(new Font("Tahoma", Font.PLAIN, 14));
			for (Pesagem pesagem : pesagens) {				
				cbContainer.addItem(pesagem.getContainer());
			}			
		}
		return cbContainer;
	}

	/**
	 * This method initializes rbMovimentacaoGeral	
	 * 	
	 * @return javax.swing.JRadioButton	
	 */
	private JRadioButton getRbMovimentacaoGeral() {
		if (rbMovimentacaoGeral == null) {
			rbMovimentacaoGeral = new JRadioButton();
			rbMovimentacaoGeral.setEnabled(false);
			rbMovimentacaoGeral.setFont(new Font("Tahoma", Font.PLAIN, 11));
			rbMovimentacaoGeral.setText("Movimentação Geral");
			// Clears the client and supplier movement radios but leaves rbCliente02,
			// rbFornecedor02 and the combo as they are, since case 2 ignores them for the general
			// report.
			rbMovimentacaoGeral.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					rbMovimentacaoCliente.setSelected(false);
					rbMovimentacaoFornecedor.setSelected(false);					
				}
			});
		}
		return rbMovimentacaoGeral;
	}

	/**
	 * Requires getPnPrincipal to have run, because lblProduto and the other labels are created
	 * there rather than in lazy getters. It only enables fields and restores no selection.
	 */
	public void ativaCamposPainel01(){
		rbCliente.setEnabled(true);
		rbFornecedor.setEnabled(true);
		cbProdutos.setEnabled(true);
		cbClientesFornecedores01.setEnabled(true);
		clDataInicial.setEnabled(true);
		clDataFinal.setEnabled(true);
		lblProduto.setEnabled(true);
		lblDataInicial.setEnabled(true);
		lblDataFinal.setEnabled(true);
	}
	
	/**
	 * Besides disabling the fields, this clears both party radios so that case 1 cannot use a
	 * stale choice. The combo contents, product and dates are kept.
	 */
	public void desativaCamposPainel01(){		
		rbCliente.setEnabled(false);
		rbFornecedor.setEnabled(false);
		cbProdutos.setEnabled(false);
		cbClientesFornecedores01.setEnabled(false);
		clDataInicial.setEnabled(false);
		clDataFinal.setEnabled(false);
		lblProduto.setEnabled(false);
		lblDataInicial.setEnabled(false);
		lblDataFinal.setEnabled(false);
		rbCliente.setSelected(false);
		rbFornecedor.setSelected(false);
	}
	
	/**
	 * Enables the party radios and the combo too, so a report type or party can be picked right
	 * after the panel is clicked.
	 */
	public void ativaCamposPainel02(){
		rbMovimentacaoCliente.setEnabled(true);
		rbMovimentacaoFornecedor.setEnabled(true);
		rbMovimentacaoGeral.setEnabled(true);
		rbCliente02.setEnabled(true);
		rbFornecedor02.setEnabled(true);
		cbClientesFornecedores02.setEnabled(true);
		lblDataInicial02.setEnabled(true);
		lblDataFinal02.setEnabled(true);
		clDataInicial02.setEnabled(true);
		clDataFinal02.setEnabled(true);
	}
	
	/**
	 * Clears the three movement radios, so case 2 finds none selected until the user chooses
	 * again. rbCliente02, rbFornecedor02 and the combo keep their state.
	 */
	public void desativaCamposPainel02(){		
		rbMovimentacaoCliente.setEnabled(false);
		rbMovimentacaoFornecedor.setEnabled(false);
		rbMovimentacaoGeral.setEnabled(false);
		rbCliente02.setEnabled(false);
		rbFornecedor02.setEnabled(false);
		cbClientesFornecedores02.setEnabled(false);
		lblDataInicial02.setEnabled(false);
		lblDataFinal02.setEnabled(false);
		clDataInicial02.setEnabled(false);
		clDataFinal02.setEnabled(false);		
		rbMovimentacaoCliente.setSelected(false);
		rbMovimentacaoFornecedor.setSelected(false);
		rbMovimentacaoGeral.setSelected(false);
	}
	
	/**
	 * Enables the container combo, its label and the date fields. The last container and dates
	 * picked are still there, because disabling never clears them.
	 */
	public void ativaCamposPainel03(){
		lblSelecioneContainer.setEnabled(true);
		cbContainer.setEnabled(true);
		lblDataInicial03.setEnabled(true);
		lblDataFinal03.setEnabled(true);
		clDataInicial03.setEnabled(true);
		clDataFinal03.setEnabled(true);
		
		
	}
	
	/**
	 * Only disables the fields; no selection is reset, so the container and dates survive a switch
	 * to another panel and back.
	 */
	public void desativaCamposPainel03(){
		lblSelecioneContainer.setEnabled(false);
		cbContainer.setEnabled(false);
		lblDataInicial03.setEnabled(false);
		lblDataFinal03.setEnabled(false);
		clDataInicial03.setEnabled(false);
		clDataFinal03.setEnabled(false);		
	}
	
	
	

}
